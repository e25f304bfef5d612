package backend;

import com.eltelin.erp.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.error;
import static backend.Store.message;
import static backend.Store.object;
import static backend.Store.string;

/**
 * Part of the backend stand-in: the logged-in staff member's own data, income, loan statistics, team
 * (relation 1 recommended by me, 2 advised, 3 managed) and recommending new partners into it.
 */
class Mine {
    private static final String[] EDITABLE = {"email", "qq", "wechat", "avatar", "provinceid", "cityid", "areaid", "address"};
    private final Store store;

    Mine(Store store) {
        this.store = store;
        store.method("v3/money/earn", (account, p) -> earn(account));
        store.method("v3/money/index", (account, p) -> Store.page(income(account), p));
        store.method("v3/marker/getmarker", (account, p) -> profile(account));
        store.method("v3/marker/editmarker", this::edit);
        store.method("v3/marker/editpwd", this::changePassword);
        store.method("v3/marker/orgmarker", (account, p) -> p.has("type")
                ? grouped(string(p, "type"), string(p, "keyword")) : object("list", Store.page(team("1", string(p, "leid")), p)));
        store.method("v3/marker/orgmanage", (account, p) -> object("list", Store.page(team("3", string(p, "leid")), p)));
        store.method("v3/marker/orgadv", (account, p) -> object("list", Store.page(team("2", string(p, "leid")), p)));
        store.method("v3/markerfans/index", (account, p) -> recommend(p));
    }

    private List<JsonObject> income(JsonObject account) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement record : store.seed.getAsJsonArray("income")) {
            if (string(record.getAsJsonObject(), "phone").equals(string(account, "phone"))) {
                records.add(record.getAsJsonObject());
            }
        }
        return records;
    }

    /** This month's income by kind (bill, invite, adviser, manage), and the loan statistics of the projects. */
    private Object earn(JsonObject account) {
        String month = Store.now().substring(0, 7);
        List<JsonObject> records = income(account);
        JsonObject byKind = new JsonObject();
        double total = 0;
        for (String kind : new String[]{"bill", "invite", "adviser", "manage"}) {
            int count = 0;
            double sum = 0;
            for (JsonObject record : records) {
                if (string(record, "kind").equals(kind) && string(record, "addtime").startsWith(month)) {
                    count++;
                    sum += Double.parseDouble(string(record, "money"));
                }
            }
            total += sum;
            byKind.add(kind, object("count", String.valueOf(count), "sum", String.format(Locale.ROOT, "%.2f", sum)));
        }
        byKind.addProperty("total", String.format(Locale.ROOT, "%.2f", total));
        int risk = 0;
        int credit = 0;
        int refuse = 0;
        for (JsonObject project : store.projects) {
            String stage = string(project, "stage");
            risk += stage.equals("project") || stage.equals("check") ? 1 : 0;
            credit += stage.equals("end") ? 1 : 0;
            refuse += project.get("operationstatus").getAsInt() == 5 ? 1 : 0;
        }
        return object("avatar", string(account, "avatar"), "isadv", string(account, "isadv"),
                "levelid", string(account, "levelid"), "marker", object("realname", string(account, "realname"),
                        "account", string(account, "account"), "levelname", string(account, "levelname")),
                "month", byKind, "loan", object("count", store.projects.size(), "risk", risk, "credit", credit, "refuse", refuse));
    }

    /** The account as shown to its owner: everything but the password. */
    private static JsonObject profile(JsonObject account) {
        JsonObject profile = account.deepCopy();
        profile.remove("password");
        return profile;
    }

    /** op email | qq | wechat | avatar | area (provinceid, cityid, areaid, address). */
    private Object edit(JsonObject account, JsonObject p) {
        for (String field : EDITABLE) {
            if (p.has(field)) {
                account.addProperty(field, string(p, field));
            }
        }
        if (string(p, "op").equals("area")) {
            for (String level : new String[]{"province", "city", "area"}) {
                JsonObject area = Clients.findArea(store.seed.getAsJsonArray("areas"), string(p, level + "id"));
                account.addProperty(level + "name", area == null ? "" : string(area, "name"));
            }
        }
        return message("修改成功");
    }

    private Object changePassword(JsonObject account, JsonObject p) {
        if (!string(account, "password").equals(string(p, "oldpassword"))) {
            throw error("原密码错误");
        }
        account.addProperty("password", string(p, "password"));
        return message("密码修改成功");
    }

    /** My team members of that relation, of the rank leid ("0" or empty: all). */
    private List<JsonObject> team(String relation, String leid) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement member : store.seed.getAsJsonArray("team")) {
            JsonObject person = member.getAsJsonObject();
            if (string(person, "relation").equals(relation)
                    && (leid.isEmpty() || leid.equals("0") || leid.equals(string(person, "levelid")))) {
                result.add(person);
            }
        }
        return result;
    }

    /** The team of that relation whose names contain the keyword, grouped by the name's first letter. */
    private List<JsonObject> grouped(String relation, String keyword) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject person : team(relation, "")) {
            if (string(person, "realname").contains(keyword)) {
                String letter = Util.getFirstLetter(string(person, "realname")).toUpperCase(Locale.ROOT);
                groups.computeIfAbsent(letter, k -> new JsonArray()).add(person);
            }
        }
        List<JsonObject> result = new ArrayList<>();
        groups.forEach((title, arr) -> result.add(object("title", title, "arr", arr)));
        return result;
    }

    /** A new partner joins my team as recommended by me, at the first rank. */
    private Object recommend(JsonObject p) {
        if (string(p, "realname").trim().isEmpty() || string(p, "phone").trim().isEmpty()) {
            throw error("请填写姓名和手机号");
        }
        for (JsonElement member : store.team()) {
            if (string(member.getAsJsonObject(), "phone").equals(string(p, "phone"))) {
                throw error("该手机号已注册");
            }
        }
        store.seed.getAsJsonArray("team").add(object("realname", string(p, "realname"), "phone", string(p, "phone"),
                "levelid", "1", "adv", 0, "manage", 0, "recu", 1, "relation", "1", "idcard", string(p, "idcard"),
                "idcard_front", string(p, "idcard_front"), "idcard_back", string(p, "idcard_back"),
                "idcard_inhand", string(p, "idcard_inhand")));
        return message("推荐成功");
    }
}
