package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Store.message;
import static backend.Store.object;
import static backend.Store.string;

/**
 * Part of the backend stand-in: the home pages' counts and lists computed from the store's projects, appointments
 * and messages; search over clients, staff and projects; the current app version.
 */
class Home {
    private final Store store;
    private final Projects projects;

    Home(Store store, Projects projects) {
        this.store = store;
        this.projects = projects;
        store.method("v3/loaninfov2/gtop", (account, p) -> store.seed.get("homeTabs"));
        store.method("v3/loaninfov2/mylist", (account, p) -> Store.page(myProjects(p, account), p));
        store.method("v3/loandraftv2/del", (account, p) -> deleteDraft(p));
        store.method("v3/marker/index", (account, p) -> counts());
        store.method("v3/loaninfo/indexlist", (account, p) -> Store.page(indexList(string(p, "op")), p));
        store.method("v3/message/index", (account, p) -> Store.page(messages(), p));
        store.method("v3/customer/search", (account, p) -> search(string(p, "name")));
        store.method("v3/loaninfov3/search", (account, p) -> searchProjects(string(p, "keyword"), account));
        store.method("v3/version/check", (account, p) -> version(string(p, "version")));
        store.method("v3/version/uplog", (account, p) -> message("已记录"));
    }

    /** loan 1 my projects (handel 1 to do, 2 all), 2 my reviews (1 waiting, 2 done), 3 drafts; status: the filters. */
    private List<JsonObject> myProjects(JsonObject p, JsonObject account) {
        String loan = string(p, "loan");
        String handel = string(p, "handel");
        JsonArray filters = string(p, "status").isEmpty() ? new JsonArray()
                : JsonParser.parseString(string(p, "status")).getAsJsonArray();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject project : store.projects) {
            String stage = string(project, "stage");
            int status = project.get("operationstatus").getAsInt();
            boolean wanted = loan.equals("3") ? stage.equals("draft")
                    : loan.equals("2") ? stage.equals(handel.equals("1") ? "check" : "end")
                    : handel.equals("1") ? stage.equals("project") && (status == 2 || status == 5) : !stage.equals("draft");
            if (wanted && chosen(filters, project)) {
                result.add(projects.bean(project, account));
            }
        }
        return result;
    }

    /** The filter groups' selected values, by key ("type": company 1 or individual 2). */
    private static boolean chosen(JsonArray filters, JsonObject project) {
        for (JsonElement group : filters) {
            List<String> values = new ArrayList<>();
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                if (item.getAsJsonObject().has("selected") && item.getAsJsonObject().get("selected").getAsInt() == 1) {
                    values.add(string(item.getAsJsonObject(), "val"));
                }
            }
            if (!values.isEmpty() && !values.contains(string(project, string(group.getAsJsonObject(), "key")))) {
                return false;
            }
        }
        return true;
    }

    private Object deleteDraft(JsonObject p) {
        JsonObject project = projects.find(p);
        if (!string(project, "stage").equals("draft")) {
            throw Store.error("只能删除草稿");
        }
        store.projects.remove(project);
        return message("删除成功");
    }

    private Object counts() {
        int unread = 0;
        for (JsonElement item : store.seed.getAsJsonArray("messages")) {
            unread += item.getAsJsonObject().get("prod").getAsInt() == 1 ? 0 : 1;
        }
        int inControl = 0;
        for (JsonObject project : store.projects) {
            inControl += string(project, "stage").equals("project") ? 1 : 0;
        }
        return object("meaasge", String.valueOf(unread), "loaninfo", String.valueOf(inControl),
                "appointment", String.valueOf(store.appointments.size()));
    }

    /** project: risk-control projects; interest: each ended loan's next monthly interest day; capital: its last day. */
    private List<JsonObject> indexList(String op) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject project : store.projects) {
            String stage = string(project, "stage");
            if (op.equals("project") && stage.equals("project")) {
                result.add(object("borrow_company", string(project, "borrow_company"), "loanno", "XM" + string(project, "id"),
                        "statusname", "风控中", "type", String.valueOf(project.get("type").getAsInt())));
            } else if (!op.equals("project") && stage.equals("end")) {
                String months = string(project.getAsJsonObject("base").getAsJsonObject("borrow_month"), "value");
                result.add(object("borrow_company", string(project, "borrow_company"),
                        "daytime", monthsLater(string(project, "addtime"), op.equals("interest") || months.isEmpty() ? 1
                                : Integer.parseInt(months)), "type", String.valueOf(project.get("type").getAsInt())));
            }
        }
        return result;
    }

    private static String monthsLater(String time, int months) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(time.substring(0, 10)));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }

    private List<JsonObject> messages() {
        List<JsonObject> result = new ArrayList<>();
        store.seed.getAsJsonArray("messages").forEach(item -> result.add(item.getAsJsonObject()));
        return result;
    }

    private Object search(String name) {
        JsonArray customers = new JsonArray();
        for (JsonObject customer : store.customers.values()) {
            if (!name.isEmpty() && string(customer, "name").contains(name)) {
                customers.add(object("id", string(customer, "id"), "name", string(customer, "name"),
                        "custom_type", string(customer, "custom_type"), "company", string(customer, "companyname"),
                        "businessname", string(customer.getAsJsonObject("business"), "name"),
                        "indname", string(customer, "indname")));
            }
        }
        JsonArray markers = new JsonArray();
        for (JsonElement member : store.team()) {
            if (!name.isEmpty() && string(member.getAsJsonObject(), "realname").contains(name)) {
                markers.add(member);
            }
        }
        return object("customer", customers, "marker", markers);
    }

    private List<JsonObject> searchProjects(String keyword, JsonObject account) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        String[][] stages = {{"draft", "草稿", "0"}, {"project", "风控中", "1"}, {"check", "待审核", "2"}, {"end", "已结束", "1"}};
        for (String[] stage : stages) {
            for (JsonObject project : store.projects) {
                if (string(project, "stage").equals(stage[0]) && !keyword.isEmpty()
                        && string(project, "borrow_company").contains(keyword)) {
                    groups.computeIfAbsent(stage[0], k -> object("name", stage[1], "type", Integer.parseInt(stage[2]),
                            "list", new JsonArray())).getAsJsonArray("list").add(projects.bean(project, account));
                }
            }
        }
        return new ArrayList<>(groups.values());
    }

    /** needup 1 when the data file's version is newer than the app's. */
    private Object version(String appVersion) {
        JsonObject version = store.seed.getAsJsonObject("version").deepCopy();
        version.addProperty("needup", compare(string(version, "version"), appVersion) > 0 ? 1 : 0);
        return version;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
