package backend;

import com.eltelin.erp.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * Part of the backend stand-in: clients (companies and persons), their contacts, labels and follow-up records,
 * the area tree and the option lists, on the store's data.
 */
class Clients {
    private final Store store;

    Clients(Store store) {
        this.store = store;
        store.method("v3/area/getarea", (account, p) -> areas(p));
        store.method("v3/customer/getattrack", (account, p) -> object("businesslist", store.seed.get("businessTypes"),
                "industrylist", store.seed.get("industries")));
        store.method("v3/customlable/getlable", (account, p) -> store.seed.get("labels"));
        store.method("v3/customer/getconfig", (account, p) -> store.seed.get("roles"));
        store.method("v3/customer/listgrade", (account, p) -> store.seed.get("grades"));
        store.method("v3/customer/gtop", (account, p) -> store.seed.get("clientFilters"));
        store.method("v3/customer/getcustomername", (account, p) -> grouped(p));
        store.method("v3/customer/name", (account, p) -> checkName(p));
        store.method("v3/customer/save", (account, p) -> save(p));
        store.method("v3/customer/del", (account, p) -> delete(p));
        store.method("v3/customer/detail", (account, p) -> detail(string(p, "id")));
        store.method("v3/customer/getcustom", (account, p) -> detail(string(p, "id")));
        store.method("v3/customer/glinkman", (account, p) -> contacts(p));
        store.method("v3/customer/editlinkman", (account, p) -> editContact(p));
        store.method("v3/customer/dellinkman", (account, p) -> deleteContact(p));
        store.method("v3/follow/fllowlistcustomer", (account, p) -> Store.page(follows(string(p, "id")), p));
        store.method("v3/follow/fllowadd", this::addFollow);
    }

    JsonObject customer(String id) {
        JsonObject customer = store.customers.get(id);
        if (customer == null) {
            throw error("客户不存在");
        }
        return customer;
    }

    private List<JsonObject> follows(String cid) {
        return store.follows.computeIfAbsent(cid, k -> new ArrayList<>());
    }

    /** The children of an area (orgcode "" = the provinces) as {name, orgcode}. */
    private JsonArray areas(JsonObject p) {
        JsonArray level = string(p, "orgcode").isEmpty() ? store.seed.getAsJsonArray("areas") : childrenOf(string(p, "orgcode"));
        JsonArray result = new JsonArray();
        for (JsonElement area : level) {
            result.add(object("name", string(area.getAsJsonObject(), "name"), "orgcode", string(area.getAsJsonObject(), "orgcode")));
        }
        return result;
    }

    private JsonArray childrenOf(String orgcode) {
        JsonObject area = findArea(store.seed.getAsJsonArray("areas"), orgcode);
        if (area == null) {
            throw error("地区不存在");
        }
        return area.has("child") ? area.getAsJsonArray("child") : new JsonArray();
    }

    static JsonObject findArea(JsonArray level, String orgcode) {
        for (JsonElement element : level) {
            JsonObject area = element.getAsJsonObject();
            if (orgcode.equals(string(area, "orgcode"))) {
                return area;
            }
            JsonObject found = area.has("child") ? findArea(area.getAsJsonArray("child"), orgcode) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject option(String list, String id) {
        for (JsonElement element : store.seed.getAsJsonArray(list)) {
            if (string(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return object("id", "", "name", "");
    }

    /** Clients whose name contains "name", of "type", matching the filter "status", grouped by first letter. */
    private List<JsonObject> grouped(JsonObject p) {
        JsonArray filters = p.has("status") && !string(p, "status").isEmpty()
                ? JsonParser.parseString(string(p, "status")).getAsJsonArray() : new JsonArray();
        Map<String, JsonArray> groups = new TreeMap<>((a, b) -> a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject customer : store.customers.values()) {
            if (string(customer, "name").contains(string(p, "name"))
                    && (string(p, "type").isEmpty() || string(p, "type").equals(string(customer, "custom_type")))
                    && matches(customer, filters)) {
                String letter = Util.getFirstLetter(string(customer, "name")).toUpperCase(Locale.ROOT);
                groups.computeIfAbsent(letter.matches("[A-Z]") ? letter : "#", k -> new JsonArray())
                        .add(object("id", string(customer, "id"), "name", string(customer, "name"),
                                "creditno", string(customer, "creditno"), "imgurl", ""));
            }
        }
        List<JsonObject> result = new ArrayList<>();
        groups.forEach((title, arr) -> result.add(object("title", title, "arr", arr)));
        return result;
    }

    /** A filter group narrows by its chosen values: "area" by province, city, district; others by selected items. */
    private static boolean matches(JsonObject customer, JsonArray filters) {
        for (JsonElement element : filters) {
            JsonObject group = element.getAsJsonObject();
            JsonArray items = group.getAsJsonArray("list");
            if ("area".equals(string(group, "key"))) {
                String[] levels = {"province", "city", "area"};
                for (int i = 0; i < items.size() && i < 3; i++) {
                    String code = string(items.get(i).getAsJsonObject(), "val");
                    if (!code.isEmpty() && !code.equals("0") && !code.equals(string(customer.getAsJsonObject(levels[i]), "orgcode"))) {
                        return false;
                    }
                }
                continue;
            }
            List<String> chosen = new ArrayList<>();
            for (JsonElement item : items) {
                if (item.getAsJsonObject().has("selected") && item.getAsJsonObject().get("selected").getAsInt() == 1) {
                    chosen.add(string(item.getAsJsonObject(), "val"));
                }
            }
            if (!chosen.isEmpty() && !chosen.contains(valueFor(customer, string(group, "key")))) {
                return false;
            }
        }
        return true;
    }

    private static String valueFor(JsonObject customer, String key) {
        if (key.equals("label")) {
            for (JsonElement label : customer.getAsJsonArray("label")) {
                return string(label.getAsJsonObject(), "id");
            }
            return "";
        }
        return string(customer, key);
    }

    private JsonObject findByName(String name, String type) {
        for (JsonObject customer : store.customers.values()) {
            if (string(customer, "name").equals(name) && string(customer, "custom_type").equals(type)) {
                return customer;
            }
        }
        return null;
    }

    /** mark 1: the name is free; 2: a client of that name exists. */
    private JsonObject checkName(JsonObject p) {
        String type = string(p, "type").isEmpty() ? "1" : string(p, "type");
        if (string(p, "name").trim().isEmpty()) {
            return object("mark", 0, "msg", "请输入名称");
        }
        return findByName(string(p, "name").trim(), type) == null ? object("mark", 1, "msg", "可以添加")
                : object("mark", 2, "msg", "该客户已存在");
    }

    private Object save(JsonObject p) {
        String name = string(p, "name").trim();
        String type = string(p, "custom_type").isEmpty() ? "1" : string(p, "custom_type");
        if (name.isEmpty()) {
            throw error("请输入客户名称");
        }
        JsonObject same = findByName(name, type);
        String id = string(p, "id");
        if (same != null && !string(same, "id").equals(id)) {
            throw error("该客户已存在");
        }
        JsonObject customer = id.isEmpty() ? newCustomer(type) : customer(id);
        customer.addProperty("name", name);
        customer.addProperty("address", string(p, "address"));
        customer.addProperty("creditno", string(p, "creditno"));
        customer.add("business", option("businessTypes", string(p, "business")));
        customer.add("trade", option("industries", string(p, "trade")));
        customer.addProperty("configbusiness_name", string(customer.getAsJsonObject("business"), "name"));
        customer.addProperty("indname", string(customer.getAsJsonObject("trade"), "name"));
        customer.add("igindustry", customer.get("trade"));
        customer.add("configindustry_name", customer.get("indname"));
        String[] levels = {"province", "city", "area"};
        String[] codes = {string(p, "provinceno"), string(p, "cityno"), string(p, "areano")};
        for (int i = 0; i < 3; i++) {
            JsonObject area = codes[i].isEmpty() ? null : findArea(store.seed.getAsJsonArray("areas"), codes[i]);
            String areaName = area == null ? "" : string(area, "name");
            customer.add(levels[i], object("name", areaName, "orgcode", area == null ? "" : codes[i]));
            customer.addProperty(levels[i] + "name", areaName);
        }
        customer.add("label", labels(p));
        if (p.has("linkman")) {
            customer.add("linkman", new JsonArray());
            for (JsonElement linkman : JsonParser.parseString(p.get("linkman").toString()).getAsJsonArray()) {
                putContact(customer, linkman.getAsJsonObject());
            }
        }
        store.customers.put(string(customer, "id"), customer);
        return message(id.isEmpty() ? "添加成功" : "保存成功");
    }

    /** The client's labels; a label new to the list (no id) joins it. */
    private JsonArray labels(JsonObject p) {
        JsonArray labels = p.has("label") ? JsonParser.parseString(p.get("label").toString()).getAsJsonArray() : new JsonArray();
        JsonArray known = store.seed.getAsJsonArray("labels");
        for (JsonElement element : labels) {
            JsonObject label = element.getAsJsonObject();
            for (JsonElement other : known) {
                if (string(other.getAsJsonObject(), "name").equals(string(label, "name"))) {
                    label.addProperty("id", string(other.getAsJsonObject(), "id"));
                }
            }
            if (string(label, "id").isEmpty()) {
                label.addProperty("id", store.nextId());
                known.add(label.deepCopy());
            }
        }
        return labels;
    }

    private JsonObject newCustomer(String type) {
        String id = store.nextId();
        return object("id", id, "custom_type", type, "label", new JsonArray(), "linkman", new JsonArray(),
                "companyname", "", "loaninfo", 0, "lid", 0, "configgrade_name", "");
    }

    private Object delete(JsonObject p) {
        if (customer(string(p, "cid")).get("loaninfo").getAsInt() == 1) {
            throw error("该客户已有借款项目，不能删除");
        }
        store.customers.remove(string(p, "cid"));
        store.follows.remove(string(p, "cid"));
        return message("删除成功");
    }

    /** The client with its latest appointment and follow-up. */
    JsonObject detail(String id) {
        JsonObject detail = customer(id).deepCopy();
        JsonArray linkman = detail.getAsJsonArray("linkman");
        detail.addProperty("linkid", linkman.size() > 0 ? string(linkman.get(0).getAsJsonObject(), "id") : "");
        List<JsonObject> follows = follows(id);
        detail.add("follow", follows.isEmpty() ? null : follows.get(0));
        detail.add("appoint", store.latestAppointment(id));
        return detail;
    }

    private JsonArray contacts(JsonObject p) {
        return customer(string(p, "id")).getAsJsonArray("linkman");
    }

    /** Adds or (with its id) replaces a contact; there is one person in charge. */
    private void putContact(JsonObject customer, JsonObject p) {
        JsonArray linkman = customer.getAsJsonArray("linkman");
        String linktypeName = string(p, "linktype_name").isEmpty()
                ? string(option("roles", string(p, "linktype")), "name") : string(p, "linktype_name");
        String id = string(p, "id").isEmpty() ? store.nextId() : string(p, "id");
        int leading = string(p, "leading").equals("1") ? 1 : 0;
        JsonObject contact = object("id", id, "linkid", id, "name", string(p, "name"), "phone", string(p, "phone"),
                "linktype", string(p, "linktype"), "linktype_name", linktypeName, "linkname", linktypeName,
                "chinese", linktypeName, "leading", leading);
        for (int i = linkman.size() - 1; i >= 0; i--) {
            JsonObject other = linkman.get(i).getAsJsonObject();
            if (string(other, "id").equals(id)) {
                linkman.remove(i);
            } else if (leading == 1) {
                other.addProperty("leading", 0);
            }
        }
        linkman.add(contact);
    }

    private Object editContact(JsonObject p) {
        if (string(p, "name").trim().isEmpty() || string(p, "phone").trim().isEmpty()) {
            throw error("请输入联系人姓名和电话");
        }
        putContact(customer(string(p, "cid")), p);
        return message(string(p, "id").isEmpty() ? "添加成功" : "保存成功");
    }

    private Object deleteContact(JsonObject p) {
        JsonArray linkman = customer(string(p, "cid")).getAsJsonArray("linkman");
        for (int i = 0; i < linkman.size(); i++) {
            if (string(linkman.get(i).getAsJsonObject(), "id").equals(string(p, "id"))) {
                linkman.remove(i);
                return message("删除成功");
            }
        }
        throw error("联系人不存在");
    }

    JsonObject contact(JsonObject customer, String id) {
        for (JsonElement linkman : customer.getAsJsonArray("linkman")) {
            if (string(linkman.getAsJsonObject(), "id").equals(id)) {
                return linkman.getAsJsonObject();
            }
        }
        return object();
    }

    private Object addFollow(JsonObject account, JsonObject p) {
        JsonObject customer = customer(string(p, "id"));
        JsonObject data = JsonParser.parseString(p.get("data").toString()).getAsJsonObject();
        if (string(data, "remark").trim().isEmpty()) {
            throw error("请输入跟进内容");
        }
        String grade = string(option("grades", string(data, "grade")), "name");
        JsonObject contact = contact(customer, string(data, "linkid"));
        JsonObject follow = object("name", string(account, "realname"), "tel", string(account, "phone"),
                "remark", string(data, "remark"), "addtime", Store.now(), "gradename", grade, "configgrade_name", grade,
                "gradeimg", "", "imgurl", "", "linkman_name", string(contact, "name"),
                "linkman_phone", string(contact, "phone"), "linktype", string(contact, "linktype"),
                "linktype_name", string(contact, "linktype_name"));
        follows(string(customer, "id")).add(0, follow);
        if (!grade.isEmpty()) {
            customer.addProperty("configgrade_name", grade);
        }
        return message("添加成功");
    }
}
