package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.error;
import static backend.Store.message;
import static backend.Store.object;
import static backend.Store.string;

/**
 * Part of the backend stand-in: appointments (预约) with a client and one of its contacts, listed by month and day,
 * by client, edited and deleted; and the paged client pickers.
 */
class Appointments {
    private final Store store;
    private final Clients clients;

    Appointments(Store store, Clients clients) {
        this.store = store;
        this.clients = clients;
        store.method("v3/customer/listcompany", (account, p) -> Store.page(pickers("1"), p));
        store.method("v3/customer/listperson", (account, p) -> Store.page(pickers("2"), p));
        store.method("v3/appoint/listcontact", (account, p) -> clients.customer(string(p, "id")).getAsJsonArray("linkman"));
        store.method("v3/appoint/add", (account, p) -> add(p));
        store.method("v3/appoint/detailedit", (account, p) -> edit(p));
        store.method("v3/appoint/detaildel", (account, p) -> {
            store.appointments.remove(appointment(string(p, "appoint_id")));
            return message("删除成功");
        });
        store.method("v3/appoint/getappointlist", (account, p) -> month(string(p, "month")));
        store.method("v3/customer/cuslist", (account, p) -> rows(string(p, "cid")));
    }

    private List<JsonObject> pickers(String type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject customer : store.customers.values()) {
            if (string(customer, "custom_type").equals(type)) {
                JsonArray linkman = customer.getAsJsonArray("linkman");
                result.add(object("id", string(customer, "id"), "name", string(customer, "name"),
                        "company", string(customer, "companyname"),
                        "linkid", linkman.size() > 0 ? string(linkman.get(0).getAsJsonObject(), "id") : ""));
            }
        }
        return result;
    }

    private JsonObject appointment(String id) {
        for (JsonObject appointment : store.appointments) {
            if (string(appointment, "id").equals(id)) {
                return appointment;
            }
        }
        throw error("预约不存在");
    }

    /** data: [{appointtime (unix seconds), remark, linkid}] */
    private static JsonObject data(JsonObject p) {
        JsonObject data = JsonParser.parseString(p.get("data").toString()).getAsJsonArray().get(0).getAsJsonObject();
        if (string(data, "appointtime").isEmpty()) {
            throw error("请选择预约时间");
        }
        return data;
    }

    private Object add(JsonObject p) {
        JsonObject data = data(p);
        clients.customer(string(p, "id"));
        JsonObject appointment = object("id", Integer.parseInt(store.nextId()), "customid", string(p, "id"),
                "appointtime", data.get("appointtime").getAsLong(), "remark", string(data, "remark"),
                "linkid", string(data, "linkid"));
        store.appointments.add(appointment);
        return object("errmsg", "预约成功");
    }

    private Object edit(JsonObject p) {
        JsonObject appointment = appointment(string(p, "appoint_id"));
        JsonObject data = data(p);
        appointment.addProperty("appointtime", data.get("appointtime").getAsLong());
        appointment.addProperty("remark", string(data, "remark"));
        appointment.addProperty("linkid", string(data, "linkid"));
        return object("errmsg", "编辑成功");
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * An appointment as the app's Rows: the client, the contact to meet (also as "manager": id, name, phone),
     * date "yyyy年MM月dd日", apm and 24-hour time.
     */
    private JsonObject row(JsonObject appointment) {
        JsonObject customer = clients.customer(string(appointment, "customid"));
        JsonObject contact = clients.contact(customer, string(appointment, "linkid"));
        long time = appointment.get("appointtime").getAsLong();
        return object("id", appointment.get("id").getAsInt(), "customid", string(customer, "id"),
                "customname", string(customer, "name"), "customtype", Integer.parseInt(string(customer, "custom_type")),
                "company", string(customer, "companyname"), "date", format(time, "yyyy年MM月dd日"),
                "apm", Integer.parseInt(format(time, "H")) < 12 ? "上午" : "下午", "time", format(time, "HH:mm"),
                "appointdate", format(time, "MM-dd"), "remark", string(appointment, "remark"),
                "linkid", string(appointment, "linkid"), "linktype", string(contact, "linktype"),
                "linktype_name", string(contact, "linktype_name"), "name", string(contact, "name"),
                "phone", string(contact, "phone"), "managerid", string(appointment, "linkid"),
                "managername", string(contact, "name"), "managertel", string(contact, "phone"),
                "linkman_list", customer.getAsJsonArray("linkman"));
    }

    private List<JsonObject> sorted(String cid) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject appointment : store.appointments) {
            if (cid == null || string(appointment, "customid").equals(cid)) {
                result.add(appointment);
            }
        }
        result.sort(Comparator.comparingLong(a -> a.get("appointtime").getAsLong()));
        return result;
    }

    private List<JsonObject> rows(String cid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject appointment : sorted(cid)) {
            rows.add(row(appointment));
        }
        return rows;
    }

    /** The month's ("yyyy-MM") appointments grouped by day: [{day "yyyy-MM-dd", list}]. */
    private List<JsonObject> month(String month) {
        Map<String, JsonArray> days = new TreeMap<>();
        for (JsonObject appointment : sorted(null)) {
            String day = format(appointment.get("appointtime").getAsLong(), "yyyy-MM-dd");
            if (day.startsWith(month + "-")) {
                days.computeIfAbsent(day, k -> new JsonArray()).add(row(appointment));
            }
        }
        List<JsonObject> result = new ArrayList<>();
        days.forEach((day, list) -> result.add(object("day", day, "list", list)));
        return result;
    }

    /** The client's next appointment from now on, else its last one, as ClientAppoint. */
    JsonObject latest(String cid) {
        JsonObject chosen = null;
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject appointment : sorted(cid)) {
            chosen = appointment;
            if (appointment.get("appointtime").getAsLong() >= now) {
                break;
            }
        }
        if (chosen == null) {
            return null;
        }
        JsonObject row = row(chosen);
        long time = chosen.get("appointtime").getAsLong();
        return object("time", format(time, "yyyy-MM-dd HH:mm"), "day", format(time, "EEEE"), "name", string(row, "name"),
                "tel", string(row, "phone"), "remark", string(row, "remark"));
    }
}
