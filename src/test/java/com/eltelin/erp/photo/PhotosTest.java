/*
 * Drives the client album screens, the photo capture and pick screens and the project photo
 * manager against the in-process backend. Setup logs in, creates a client and keeps its id, then
 * resets DeviceMedia and registers it as the media store, so gallery picks come from pictures the
 * tests add. Camera use is answered by installCamera and takePicture, which write a picture into
 * the file the app asked for. Each test checks results both on screen and through API calls.
 */
package com.eltelin.erp.photo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.Client_CreateAlbum_Activity;
import com.eltelin.erp.activity.Client_PhotoAlbum_Activity;
import com.eltelin.erp.activity.Client_PhotoAlbum_Detail_Activity;
import com.eltelin.erp.activity.Client_SelectPhotoAlbum_Activity;
import com.eltelin.erp.activity.ClipImageActivity;
import com.eltelin.erp.activity.PhotoActivity;
import com.eltelin.erp.activity.PhotoMangeNewActivity;
import com.eltelin.erp.entity.PhotoCheck;
import com.eltelin.erp.entity.CreatePhotoAlbumGroup;
import com.eltelin.erp.entity.PhotoAlbumDetailListCheck;
import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidong.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotosTest extends BackendTestCase {
    private String client;

    @Before
    public void clientWithAlbums() {
        logIn("13800000000", "123456");
        call("v3/customer/save", "id", "", "name", "北京星辰科技有限公司", "custom_type", "1");
        // Takes the id of the first entry in the first group of the customer list, which is the
        // client just saved.
        client = call("v3/customer/getcustomername").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("arr")
                .get(0).getAsJsonObject().get("id").getAsString();
        // Clearing before registering means a test sees only the pictures it adds itself.
        DeviceMedia.PICTURES.clear();
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    private String defaultAlbum() {
        // The client's album list starts with a single default album, so index 0 is that album.
        return call("v3/resource/getgrouplist", "cid", client).getAsJsonArray().get(0).getAsJsonObject().get("rgid").getAsString();
    }

    @Test
    public void createEditAndDeleteAlbums() {
        Client_PhotoAlbum_Activity albums = open(new Intent(app(), Client_PhotoAlbum_Activity.class)
                .putExtra("id", client).putExtra("name", "北京星辰科技有限公司"));
        ListView list = ((PullToRefreshListView) albums.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        // A new client starts with one album, the default album.
        assertEquals(1, items(list).getCount());
        assertEquals("默认相册", ((CreatePhotoAlbumGroup) items(list).getItem(0)).getGname());

        click(albums, R.id.tv_CreateAlbum);
        Client_CreateAlbum_Activity create = openForResult(albums);
        click(create, R.id.right_title);
        // Saving with an empty name is refused with a message, and the create screen stays open.
        assertEquals("请输入相册名称", lastToast());
        type(create, R.id.et_Name, "厂房照片");
        type(create, R.id.et_Desc, "2026年实地考察");
        click(create, R.id.right_title);
        returnResult(create);
        assertEquals(2, items(list).getCount());

        // row() counts the list header, so row 2 is the second album, the one just created; it is
        // item 1 in the adapter, as the check at 528 shows.
        click(swipeOpen(row(list, 2)), R.id.bt_Edit);
        Client_CreateAlbum_Activity edit = openForResult(albums);
        assertEquals("厂房照片", text(edit, R.id.et_Name));
        type(edit, R.id.et_Name, "厂区照片");
        click(edit, R.id.right_title);
        returnResult(edit);
        assertEquals("厂区照片", ((CreatePhotoAlbumGroup) items(list).getItem(1)).getGname());

        click(swipeOpen(row(list, 2)), R.id.bt_Del);
        clickDialogText("确定");
        assertEquals(1, items(list).getCount());
        click(swipeOpen(row(list, 1)), R.id.bt_Del);
        clickDialogText("确定");
        // Deleting the default album (row 1) leaves it in place; the server also still lists
        // exactly one group.
        assertEquals(1, items(list).getCount());
        assertEquals(1, call("v3/resource/getgrouplist", "cid", client).getAsJsonArray().size());
    }

    private Client_PhotoAlbum_Detail_Activity openAlbum(String rgid) {
        return open(new Intent(app(), Client_PhotoAlbum_Detail_Activity.class).putExtra("rgid", rgid)
                .putExtra("id", client).putExtra("name", "北京星辰科技有限公司").putExtra("subname", "默认相册"));
    }

    /** The host's camera app: it is there, and it writes a picture where the app asks. */
    private static void installCamera() {
        // Without a resolve entry for the capture intent, the app would find no camera to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The app writes its capture file under this public directory, so the directory must exist
        // first.
        Environment.getExternalStoragePublicDirectory("eltelin/cache").mkdirs();
    }

    /** Answers the camera intent that the activity started: a picture in its EXTRA_OUTPUT. */
    private static void takePicture(Activity photoActivity) throws IOException {
        ShadowActivity.IntentForResult capture = shadowOf(photoActivity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app must pass EXTRA_OUTPUT, because the answer below returns no data and only the
        // output file carries the picture.
        assertTrue(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        // The one empty file in the directory is the one the app created for the capture; filling
        // it plays the part of the camera.
        File[] shots = Environment.getExternalStoragePublicDirectory("eltelin/cache").listFiles(file -> file.length() == 0);
        assertEquals(1, shots.length);
        try (OutputStream out = new FileOutputStream(shots[0])) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has no data intent because a camera given EXTRA_OUTPUT returns the picture
        // only in that file.
        shadowOf(photoActivity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Runs the work the result posted, such as decoding or uploading, before the caller checks
        // anything.
        idle();
    }

    @Test
    public void addAPictureFromTheCameraAndViewItFullSize() throws IOException {
        installCamera();
        Client_PhotoAlbum_Detail_Activity album = openAlbum(defaultAlbum());
        click(album, R.id.tv_Save);
        // The add button opens a screen that must be answered first; the camera option of the
        // dialog that follows opens PhotoActivity.
        returnResult(openForResult(album));
        clickDialogText("摄像头拍摄");
        PhotoActivity camera = openForResult(album);
        takePicture(camera);
        returnResult(camera);
        GridView grid = ((PullToRefreshGridView) album.findViewById(R.id.list_pulltorefreshgridview)).getRefreshableView();
        assertEquals(1, items(grid).getCount());
        String path = ((PhotoAlbumDetailListCheck) items(grid).getItem(0)).getPath();
        // The upload reached the server as a non-empty file at the path the grid item holds.
        assertTrue(server.store().fileSize(path) > 0);

        clickItem(grid, 0);
        // Tapping a picture opens a popup whose pager has one page per picture in the album: here,
        // one.
        ViewPager pager = (ViewPager) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.expanded_image);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void takeAPictureAndCropIt() throws IOException {
        installCamera();
        // Type "1" with if-shear set takes a picture and then crops it.
        PhotoActivity photo = open(new Intent(app(), PhotoActivity.class).putExtra("type", "1").putExtra("if-shear", true));
        takePicture(photo);
        ClipImageActivity clip = openForResult(photo);
        click(clip, R.id.tv_sure);
        returnResult(clip);
        assertTrue(photo.isFinishing());
        // The result carries the file path of the cropped image in imagePhoto.
        File cropped = new File(shadowOf(photo).getResultIntent().getStringExtra("imagePhoto"));
        assertTrue(cropped.length() > 0);

        String picked = DeviceMedia.addPicture(app().getCacheDir(), "gallery.jpg");
        // Type "0" starts the gallery with ACTION_PICK instead of the camera.
        PhotoActivity gallery = open(new Intent(app(), PhotoActivity.class).putExtra("type", "0"));
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // The picked URI resolves through DeviceMedia's DATA column to the path of the only
        // picture added.
        assertEquals(picked, shadowOf(gallery).getResultIntent().getStringExtra("imagePhoto"));
    }

    private static ArrayList<PhotoCheck> photoList(String... urls) {
        // Each PhotoCheck gets only a URL; that is enough for the manager to list it.
        ArrayList<PhotoCheck> photos = new ArrayList<>();
        for (String url : urls) {
            PhotoCheck photo = new PhotoCheck();
            photo.setUrl(url);
            photos.add(photo);
        }
        return photos;
    }

    private static void touch(View view, int action, View over) {
        long now = SystemClock.uptimeMillis();
        // getLeft and the other bounds are relative to the parent, so for a grid cell the point is
        // the cell's centre in the grid's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (over.getLeft() + over.getRight()) / 2f,
                (over.getTop() + over.getBottom()) / 2f, 0));
    }

    @Test
    public void projectPhotoManagerReordersDeletesAddsAndSendsTheList() {
        // Gives the picker exactly one gallery picture to add later.
        DeviceMedia.addPicture(app().getCacheDir(), "new.jpg");
        List<ArrayList<PhotoCheck>> sent = new ArrayList<>();
        // Collects each list broadcast under project_photo, which the manager sends when it is
        // left.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceive(Context context, Intent intent) {
                sent.add((ArrayList<PhotoCheck>) intent.getSerializableExtra("imagelist"));
            }
        }, new IntentFilter("project_photo"));
        PhotoMangeNewActivity manager = open(new Intent(app(), PhotoMangeNewActivity.class).putExtra("custom_id",
                Integer.parseInt(client)).putExtra("mProjectType", 0).putExtra("title", "营业执照")
                .putExtra("imagelist", photoList("files/a.jpg", "files/b.jpg", "files/c.jpg", "files/d.jpg")));
        GridView grid = (GridView) manager.findViewById(R.id.photo_mange_gridview);
        // The title button switches edit mode on and off; selecting item 3 and deleting leaves a,
        // b and c.
        click(manager, R.id.right_title);
        clickItem(grid, 3);
        click(manager, R.id.tv_Delete);
        assertEquals(3, items(grid).getCount());
        click(manager, R.id.right_title);

        click(manager, R.id.tv_Save);
        // As with albums, the add button's screen is answered first and the gallery option then
        // opens the picker.
        returnResult(openForResult(manager));
        clickDialogText("从相册获取");
        PhotoPickerActivity picker = openForResult(manager);
        ListView pictures = (ListView) findView(picker.getWindow().getDecorView(), ListView.class);
        clickItem(pictures, 0);
        clickText(picker, "完成");
        returnResult(picker);
        assertEquals(4, items(grid).getCount());
        // The added picture is uploaded into the client's default album, which is why that album
        // now holds one resource.
        assertEquals(1, call("v3/resource/getlistbygid", "rgid", defaultAlbum()).getAsJsonArray().size());
        click(manager, R.id.right_title);
        // Dragging the first cell onto the third moves a after c, giving the order b, c, a.
        touch(grid, MotionEvent.ACTION_DOWN, row(grid, 0));
        touch(grid, MotionEvent.ACTION_MOVE, row(grid, 2));
        touch(grid, MotionEvent.ACTION_UP, row(grid, 2));
        click(manager, R.id.right_title);

        // Pressing back is what sends the final list as a broadcast; idle() delivers it to the
        // receiver above.
        manager.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        List<String> urls = new ArrayList<>();
        for (PhotoCheck photo : sent.get(0)) {
            urls.add(photo.getUrl());
        }
        assertEquals("[files/b.jpg, files/c.jpg, files/a.jpg]", urls.subList(0, 3).toString());
        // The added picture comes last, with the server path it was given on upload.
        assertTrue(urls.get(3).startsWith("files/"));

        // Project type 1 with operation status 4 opens the manager read-only: no bottom bar and no
        // edit button.
        PhotoMangeNewActivity readOnly = open(new Intent(app(), PhotoMangeNewActivity.class).putExtra("custom_id",
                Integer.parseInt(client)).putExtra("mProjectType", 1).putExtra("operationstatus", 4)
                .putExtra("imagelist", photoList("files/a.jpg")));
        assertEquals(View.GONE, readOnly.findViewById(R.id.rl_Bottom).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.right_title).getVisibility());
    }

    @Test
    public void addPicturesFromTheGalleryMoveCopyAndDelete() {
        File dir = app().getCacheDir();
        for (int i = 1; i <= 7; i++) {
            DeviceMedia.addPicture(dir, "picture" + i + ".jpg");
        }
        Client_PhotoAlbum_Detail_Activity album = openAlbum(defaultAlbum());
        click(album, R.id.tv_Save);
        returnResult(openForResult(album));
        clickDialogText("从相册获取");
        PhotoPickerActivity picker = openForResult(album);
        ListView pictures = (ListView) findView(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < 7; i++) {
            clickItem(pictures, i);
        }
        // The picker holds at most six selections: the seventh click shows a message and is not
        // checked.
        assertEquals("最多选择6张图片", lastPlainToast());
        assertEquals(6, pictures.getCheckedItemCount());
        clickText(picker, "完成");
        returnResult(picker);

        GridView grid = ((PullToRefreshGridView) album.findViewById(R.id.list_pulltorefreshgridview)).getRefreshableView();
        assertEquals(6, items(grid).getCount());
        // The first and third cells share a top edge, so the grid shows at least three columns per
        // row.
        assertEquals(row(grid, 0).getTop(), row(grid, 2).getTop());
        String path = ((PhotoAlbumDetailListCheck) items(grid).getItem(0)).getPath();
        assertTrue(path.startsWith("files/"));

        // Creates a second album through the API; it is second in the group list, and in the
        // chooser below it is at position 2 after the header.
        call("v3/resource/savegroup", "cid", client, "rgid", "", "gname", "合同", "gdesc", "");
        click(album, R.id.tv_EditAlbum);
        clickItem(grid, 0);
        clickItem(grid, 1);
        // With the first two pictures selected in edit mode, copying sends them to the chosen
        // album and keeps them here.
        click(album, R.id.tv_Copy);
        Client_SelectPhotoAlbum_Activity target = openForResult(album);
        ListView albums = ((PullToRefreshListView) target.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        clickItem(albums, 2);
        clickDialogText("确定");
        returnResult(target);
        String contract = call("v3/resource/getgrouplist", "cid", client).getAsJsonArray().get(1).getAsJsonObject()
                .get("rgid").getAsString();
        assertEquals(2, call("v3/resource/getlistbygid", "rgid", contract).getAsJsonArray().size());
        // A copy leaves the current album unchanged at six pictures.
        assertEquals(6, items(grid).getCount());

        // Still in edit mode with the same two selected, the add button opens the album chooser
        // and this time moves them: 6 − 2 = 4 remain here, and 2 + 2 = 4 are in the second album.
        click(album, R.id.tv_Save);
        target = openForResult(album);
        albums = ((PullToRefreshListView) target.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        clickItem(albums, 2);
        clickDialogText("确定");
        returnResult(target);
        assertEquals(4, items(grid).getCount());
        assertEquals(4, call("v3/resource/getlistbygid", "rgid", contract).getAsJsonArray().size());

        // Selects one picture and deletes it after confirming, leaving 3.
        clickItem(grid, 0);
        click(album, R.id.tv_Delete);
        clickDialogText("确定");
        assertEquals(3, items(grid).getCount());
    }
}
