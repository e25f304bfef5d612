package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Store.error;
import static backend.Store.message;
import static backend.Store.object;
import static backend.Store.string;

/**
 * Part of the backend stand-in: each client's photo albums (one default album, made when first needed) and the
 * uploaded pictures filed in them, moved and copied between them and deleted.
 */
class Albums {
    private final Store store;
    private final Clients clients;

    Albums(Store store, Clients clients) {
        this.store = store;
        this.clients = clients;
        store.method("v3/resource/getgrouplist", (account, p) -> Store.page(albums(string(p, "cid")), p));
        store.method("v3/resource/savegroup", (account, p) -> save(p));
        store.method("v3/resource/delgroup", (account, p) -> deleteAlbum(string(p, "rgid")));
        store.method("v3/resource/getlistbygid", (account, p) -> Store.page(photos(string(p, "rgid")), p));
        store.method("v3/resource/delresource", (account, p) -> deletePhotos(p));
        store.method("v3/resource/movetodefaultgroup", (account, p) -> file(p));
        store.method("v3/resource/cptogroup", (account, p) -> moveOrCopy(p));
    }

    /** The client's albums, the default one first. */
    private List<JsonObject> albums(String cid) {
        clients.customer(cid);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject album : store.albums) {
            if (string(album, "cid").equals(cid)) {
                result.add(album);
            }
        }
        if (result.isEmpty()) {
            JsonObject album = object("rgid", store.nextId(), "cid", cid, "gname", "默认相册", "gdesc", "",
                    "addtime", Store.now(), "is_default", "1");
            store.albums.add(0, album);
            result.add(album);
        }
        return result;
    }

    private JsonObject album(String rgid) {
        for (JsonObject album : store.albums) {
            if (string(album, "rgid").equals(rgid)) {
                return album;
            }
        }
        throw error("相册不存在");
    }

    private Object save(JsonObject p) {
        String name = string(p, "gname").trim();
        if (name.isEmpty()) {
            throw error("请输入相册名称");
        }
        for (JsonObject other : albums(string(p, "cid"))) {
            if (string(other, "gname").equals(name) && !string(other, "rgid").equals(string(p, "rgid"))) {
                throw error("相册名称已存在");
            }
        }
        if (string(p, "rgid").isEmpty()) {
            store.albums.add(object("rgid", store.nextId(), "cid", string(p, "cid"), "gname", name,
                    "gdesc", string(p, "gdesc"), "addtime", Store.now(), "is_default", "0"));
            return message("创建成功");
        }
        JsonObject album = album(string(p, "rgid"));
        album.addProperty("gname", name);
        album.addProperty("gdesc", string(p, "gdesc"));
        return message("保存成功");
    }

    private Object deleteAlbum(String rgid) {
        if (string(album(rgid), "is_default").equals("1")) {
            throw error("默认相册不能删除");
        }
        store.albums.remove(album(rgid));
        store.photos.removeIf(photo -> string(photo, "rgid").equals(rgid));
        return message("删除成功");
    }

    private List<JsonObject> photos(String rgid) {
        album(rgid);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject photo : store.photos) {
            if (string(photo, "rgid").equals(rgid)) {
                result.add(object("rid", string(photo, "rid"), "path", string(photo, "path")));
            }
        }
        return result;
    }

    private static List<String> split(JsonObject p, String key) {
        return string(p, key).isEmpty() ? new ArrayList<>() : Arrays.asList(string(p, key).split("#"));
    }

    private Object deletePhotos(JsonObject p) {
        List<String> rids = split(p, "rids");
        store.photos.removeIf(photo -> string(photo, "rgid").equals(string(p, "rgid")) && rids.contains(string(photo, "rid")));
        return message("删除成功");
    }

    /** Files uploaded pictures ("urls") into the album a_gid, or the client's default album. */
    private Object file(JsonObject p) {
        String rgid = string(p, "a_gid").isEmpty() ? string(albums(string(p, "cid")).get(0), "rgid") : string(p, "a_gid");
        album(rgid);
        for (String url : split(p, "urls")) {
            store.photos.add(object("rid", store.nextId(), "rgid", rgid, "path", url));
        }
        return message("上传成功");
    }

    /** to_gid: copies the pictures rids there; b_gid → a_gid: moves them. */
    private Object moveOrCopy(JsonObject p) {
        List<String> rids = split(p, "rids");
        boolean copy = !string(p, "to_gid").isEmpty();
        String target = copy ? string(p, "to_gid") : string(p, "a_gid");
        album(target);
        for (JsonObject photo : new ArrayList<>(store.photos)) {
            if (rids.contains(string(photo, "rid")) && (copy || string(photo, "rgid").equals(string(p, "b_gid")))) {
                if (copy) {
                    store.photos.add(object("rid", store.nextId(), "rgid", target, "path", string(photo, "path")));
                } else {
                    photo.addProperty("rgid", target);
                }
            }
        }
        return message(copy ? "复制成功" : "移动成功");
    }
}
