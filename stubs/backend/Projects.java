package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.error;
import static backend.Store.message;
import static backend.Store.object;
import static backend.Store.string;

/**
 * Part of the backend stand-in: loan projects from draft ("draft", by id) through risk control ("project", by lid),
 * review ("check", by lid) to the end ("end"); their base data, materials, files, opinions and route.
 * operationstatus: 2 may be submitted, 3 in review, 4 ended (read-only), 5 returned from review, 6 resubmitted.
 */
class Projects {
    private static final Map<String, String> STAGE_NAMES = Map.of("draft", "草稿", "project", "风控中", "check", "待审核", "end", "已结束");
    private static final String[] BASE_FIELDS = {"borrow_company", "contact_name", "contact_phone", "real_name",
            "real_phone", "legal_name", "holder_name", "borrow_money", "borrow_month", "borrow_use", "area"};
    private final Store store;
    private final Clients clients;

    Projects(Store store, Clients clients) {
        this.store = store;
        this.clients = clients;
        store.method("v3/loandraftv2/add", this::add);
        store.method("v3/loaninfov2/gcount", (account, p) -> counts());
        store.method("v3/loaninfov2/list", (account, p) -> Store.page(list(string(p, "op"), account), p));
        for (String family : new String[]{"v3/loandraftv2/", "v3/loaninfov2/", "v3/checkv2/"}) {
            store.method(family + "detail", (account, p) -> bean(find(p), account));
            store.method(family + "gremark", (account, p) -> object("remark", myOpinion(find(p), account)));
            store.method(family + "eremark", (account, p) -> saveOpinion(find(p), account, string(p, "remark")));
            store.method(family + "gbase", (account, p) -> find(p).get("base"));
            store.method(family + "ebase", (account, p) -> saveBase(editable(find(p)), p));
            store.method(family + "ginfo", (account, p) -> find(p).get("info"));
            store.method(family + "einfo", (account, p) -> saveInfo(editable(find(p)), p));
            store.method(family + "gfile", (account, p) -> Store.page(files(find(p)), p));
            store.method(family + "afile", (account, p) -> addFiles(editable(find(p)), p));
            store.method(family + "dfile", (account, p) -> deleteFile(editable(find(p)), string(p, "loanid")));
        }
        store.method("v3/loandraftv2/submit", (account, p) -> move(find(p), "draft", "project", 2, "提交立项", account));
        store.method("v3/loaninfov2/submit", (account, p) -> {
            JsonObject project = find(p);
            return move(project, "project", "check", status(project) == 5 ? 6 : 3, "提交审核", account);
        });
        store.method("v3/checkv2/return", (account, p) -> move(find(p), "check", "project", 5, "审核退回", account));
        store.method("v3/checkv2/submit", (account, p) -> move(find(p), "check", "end", 4, "审核通过", account));
        store.method("v3/loaninfov2/eborrow", (account, p) -> editBorrower(editable(find(p)), p));
        store.method("v3/loandraft/getremark", (account, p) -> object("remark", myOpinion(find(p), account)));
        store.method("v3/loandraft/addremark", (account, p) -> saveOpinion(find(p), account, string(p, "remark")));
        store.method("v3/loaninfo/getremark", (account, p) -> find(p).get("opinions"));
        store.method("v3/loaninfo/addremark", (account, p) -> saveOpinion(find(p), account, string(p, "remark")));
    }

    private static int status(JsonObject project) {
        return project.get("operationstatus").getAsInt();
    }

    /** The project that "id" (a draft) or "lid" names. */
    JsonObject find(JsonObject p) {
        String key = p.has("lid") ? "lid" : "id";
        for (JsonObject project : store.projects) {
            if (!string(p, key).isEmpty() && string(project, key).equals(string(p, key))) {
                return project;
            }
        }
        throw error("项目不存在");
    }

    private static JsonObject editable(JsonObject project) {
        if (string(project, "stage").equals("end")) {
            throw error("项目已结束，不能修改");
        }
        return project;
    }

    private Object add(JsonObject account, JsonObject p) {
        String company = string(p, "borrow_company").trim();
        if (company.isEmpty()) {
            throw error("请输入企业名称");
        }
        for (JsonObject project : store.projects) {
            if (string(project, "borrow_company").equals(company) && !string(project, "stage").equals("end")) {
                throw error("该企业已发起项目，请勿重复发起");
            }
        }
        JsonObject customer = clients.customer(string(p, "cid"));
        String id = store.nextId();
        JsonObject base = new JsonObject();
        int type = p.get("type").getAsInt();
        for (String field : BASE_FIELDS) {
            if (type == 1 || !(field.equals("legal_name") || field.equals("holder_name"))) {
                base.add(field, object("value", "", "other", "", "checkstatus", 0));
            }
        }
        base.add("borrow_company", object("value", company, "other", string(p, "credit_code"), "checkstatus", 0));
        JsonObject project = object("id", id, "lid", store.nextId(), "type", type, "borrow_company", company,
                "credit_code", string(p, "credit_code"), "cid", string(customer, "id"), "stage", "draft",
                "operationstatus", 2, "addtime", Store.now(), "agent", string(account, "realname"),
                "route", new JsonArray(), "opinions", new JsonArray(), "base", base,
                "info", store.seed.get("materials").deepCopy(), "files", new JsonArray());
        addRoute(project, "创建草稿");
        store.projects.add(0, project);
        customer.addProperty("loaninfo", 1);
        return object("id", id, "msg", "创建成功");
    }

    private static void addRoute(JsonObject project, String step) {
        project.getAsJsonArray("route").add(object("name", step, "addtime", Store.now()));
    }

    private Object counts() {
        int[] counts = new int[4];
        List<String> stages = List.of("draft", "project", "end", "check");
        for (JsonObject project : store.projects) {
            counts[stages.indexOf(string(project, "stage"))]++;
        }
        return object("draft", counts[0], "project", counts[1], "endCount", counts[2], "check", counts[3]);
    }

    private List<JsonObject> list(String stage, JsonObject account) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject project : store.projects) {
            if (string(project, "stage").equals(stage)) {
                result.add(bean(project, account));
            }
        }
        return result;
    }

    /** The project as the app's ProjectBean. */
    JsonObject bean(JsonObject project, JsonObject account) {
        String stage = STAGE_NAMES.get(string(project, "stage"));
        JsonArray route = project.getAsJsonArray("route");
        String step = string(route.get(route.size() - 1).getAsJsonObject(), "name");
        boolean client = store.customers.containsKey(string(project, "cid"));
        return object("id", string(project, "id"), "lid", string(project, "lid"), "type", project.get("type").getAsInt(),
                "borrow_company", string(project, "borrow_company"), "loanstatus", stage, "statusname", stage,
                "owncus", client ? 1 : 0, "customid", Integer.parseInt(string(project, "cid")),
                "loanno", "XM" + string(project, "id"), "topname", "XM" + string(project, "id"),
                "agent_name", string(project, "agent"), "realname", string(project, "agent"), "operationname", step,
                "operationstatus", status(project), "remark", project.get("opinions"), "route", route,
                "addtime", string(project, "addtime"), "daytime", string(project, "addtime").substring(0, 10));
    }

    private Object move(JsonObject project, String from, String to, int status, String step, JsonObject account) {
        if (!string(project, "stage").equals(from) || (from.equals("project") && status(project) != 2 && status(project) != 5)) {
            throw error("当前状态不能进行该操作");
        }
        project.addProperty("stage", to);
        project.addProperty("operationstatus", status);
        addRoute(project, step + "（" + string(account, "realname") + "）");
        if (to.equals("check")) {
            store.seed.getAsJsonArray("messages").add(object("id", string(project, "lid"), "title", "项目审核进度",
                    "ymd", Store.now().substring(0, 10), "content", "您提交的项目" + string(project, "borrow_company")
                    + "已进入审核。", "businesstype", "1", "urloperation", 2, "prod", 0));
        }
        if (to.equals("project") && from.equals("draft")) {
            clients.customer(string(project, "cid")).addProperty("lid", Integer.parseInt(string(project, "lid")));
        }
        return message(step + "成功");
    }

    private JsonObject opinion(JsonObject project, JsonObject account) {
        for (JsonElement opinion : project.getAsJsonArray("opinions")) {
            if (string(opinion.getAsJsonObject(), "phone").equals(string(account, "phone"))) {
                return opinion.getAsJsonObject();
            }
        }
        return null;
    }

    private String myOpinion(JsonObject project, JsonObject account) {
        JsonObject opinion = opinion(project, account);
        return opinion == null ? "" : string(opinion, "remark");
    }

    private Object saveOpinion(JsonObject project, JsonObject account, String remark) {
        if (remark.trim().isEmpty()) {
            throw error("请输入意见");
        }
        JsonObject opinion = opinion(project, account);
        if (opinion == null) {
            opinion = object("phone", string(account, "phone"), "avatar", string(account, "avatar"),
                    "realname", string(account, "realname"), "uname", string(account, "levelname"));
            project.getAsJsonArray("opinions").add(opinion);
        }
        opinion.addProperty("remark", remark);
        return message("保存成功");
    }

    private Object saveBase(JsonObject project, JsonObject p) {
        JsonObject source = JsonParser.parseString(p.get("source").toString()).getAsJsonObject();
        JsonObject base = project.getAsJsonObject("base");
        for (String field : source.keySet()) {
            if (base.has(field)) {
                base.add(field, source.get(field));
            }
        }
        return message("保存成功");
    }

    private Object saveInfo(JsonObject project, JsonObject p) {
        project.add("info", JsonParser.parseString(p.get("source").toString()));
        return message("保存成功");
    }

    private List<JsonObject> files(JsonObject project) {
        List<JsonObject> files = new ArrayList<>();
        project.getAsJsonArray("files").forEach(file -> files.add(file.getAsJsonObject()));
        return files;
    }

    private Object addFiles(JsonObject project, JsonObject p) {
        for (JsonElement file : JsonParser.parseString(p.get("source").toString()).getAsJsonArray()) {
            project.getAsJsonArray("files").add(file);
        }
        return message("上传成功");
    }

    private Object deleteFile(JsonObject project, String fileId) {
        JsonArray files = project.getAsJsonArray("files");
        for (int i = 0; i < files.size(); i++) {
            if (string(files.get(i).getAsJsonObject(), "id").equals(fileId)) {
                files.remove(i);
                return message("删除成功");
            }
        }
        throw error("文件不存在");
    }

    private Object editBorrower(JsonObject project, JsonObject p) {
        String company = string(p, "borrow_company").trim();
        if (company.isEmpty()) {
            throw error("请输入企业名称");
        }
        project.addProperty("borrow_company", company);
        project.addProperty("credit_code", string(p, "credit_code"));
        project.getAsJsonObject("base").add("borrow_company", object("value", company,
                "other", string(p, "credit_code"), "checkstatus", 0));
        return message("保存成功");
    }
}
