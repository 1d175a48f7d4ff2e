/*
 * Reads offline download records from the app's SQLite database into model objects, and offers
 * file-system helpers for copying and creating directories. The database is opened once, when the
 * class loads, through TabBindingBase at version 75, and that one writable handle is shared by
 * every query method. Each getAll method scans a whole table with no filter or order, turns empty
 * text into "" or 0, and restores list columns stored as Java-serialized blobs through
 * deserialize. Each catches its own exceptions, logs them and returns whatever rows it built
 * before the failure.
 */
package app.offline;

import app.util.AppUtils;
import app.util.Logger2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenmenix.android.component_download.database.info.CategoryInfo;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo;
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class OfflineDownloadDb {

    /**
     * Writable handle opened in the static block; every reader here queries through it.
     */
    public static SQLiteDatabase database;

    public static TabBindingBase helper;

    static {
        // Runs at class load on the app context, so the first use of this class opens newsly.db.
        helper = new TabBindingBase(AppUtils.INSTANCE.getAppContext(), "newsly.db", null, 75);
        database = helper.getWritableDatabase();
    }


    /**
     * Reads one Java-serialized object from a blob. Null input, corrupt bytes or an unknown class
     * are logged and give null. Callers turn that null into an empty array or leave the model's
     * list untouched.
     */
    public static Object deserialize(byte[] body) {
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        Object object = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(body);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            object = objectInputStream.readObject();
        } catch (final Exception e) {
            Logger2.INSTANCE.log(e.toString(),"queryException1");
        } finally {
            // Both streams are closed whatever the outcome; close errors are only logged.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (final IOException e) {
                    Logger2.INSTANCE.log(e.toString(),"queryException1");
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (final IOException e) {
                    Logger2.INSTANCE.log(e.toString(),"queryException1");
                }
            }
        }
        return object;
    }

    /**
     * Recursively copies the contents of sourceDir into targetDir, creating targetDir first. If
     * sourceDir is not a readable directory, list() returns null and the resulting exception ends
     * the copy. Any failure stops the whole walk midway, and files copied before it stay in place.
     */
    public static void copyDirectory(String sourceDir, String targetDir) {
        try {
            // 1.创建目标文件夹(新文件目录)
            createDirectory(targetDir);
            File dir = new File(sourceDir);
            // 2.首先得到 源文件路径里面的所有文件名，然后存到一个字符数组里面
            String[] files = dir.list();
            for (int index = 0; index < files.length; index++) {
                File file;
                // 3.按次序遍历数组里面的文件
                if (sourceDir.endsWith(File.separator)) {
                    file = new File(sourceDir + files[index]);
                } else {
                    file = new File(sourceDir + File.separator + files[index]);
                }
                if (file.isFile()) {
                    // 判断是否为文件
                    FileInputStream fileInputStream = new FileInputStream(file);
                    FileOutputStream fileOutputStream = new FileOutputStream((targetDir + "/" + file.getName().toString()));
                    // Streams each file through a 5 KB buffer, overwriting any file of the same
                    // name in targetDir.
                    byte[] buffer = new byte[5 * 1024];
                    int read;
                    while ((read = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileInputStream.close();
                }
                // Subdirectories recurse with matching child paths on both sides.
                if (file.isDirectory()) {
                    copyDirectory(sourceDir + File.separator + files[index],
                            targetDir + File.separator + files[index]);
                }
            }
        } catch (Exception e) {
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();
        }
    }


    /**
     * Creates dir and its parents when absent, and returns the same path so calls can be chained.
     */
    public static String createDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 读取 OffLineArticles 表中的全部离线文章
     *
     * @return ArrayList<DormeVioInfo>
     */
    public static ArrayList<DormeVioInfo> getAllArticleDownloads() {
        // Every row of OffLineArticles becomes one DormeVioInfo; an empty table gives an empty
        // list.
        ArrayList<DormeVioInfo> mBeanList = new ArrayList<>();
        try {
            String table = "OffLineArticles";
            String limit = null;
            String sortOrder = null;
            String groupBy = null;
            String having = null;
            Cursor cursor = database.query(false, table, null, null, null, groupBy, having, sortOrder, limit);
            // moveToFirst is false on an empty cursor, which skips the do-while.
            if (cursor.moveToFirst()) {
                do {
                    String objectId = cursor.getString(cursor.getColumnIndex("articleId"));
                    int id = cursor.getInt(cursor.getColumnIndex("downLoadId"));
                    String title = cursor.getString(cursor.getColumnIndex("articleTitle"));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                    String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                    byte[] tagslist = cursor.getBlob(cursor.getColumnIndex(""));
                    byte[] productCodeList = cursor.getBlob(cursor.getColumnIndex("productCode"));
                    byte[] topicIdlist = cursor.getBlob(cursor.getColumnIndex("topicIdList"));
                    // List columns hold serialized String arrays; a blob of another type throws
                    // ClassCastException, which ends the scan in the catch below.
                    String[] tags = (String[]) deserialize(tagslist);
                    String[] productCode = (String[]) deserialize(productCodeList);
                    String[] topicIds = (String[]) deserialize(topicIdlist);
                    String magazineId = cursor.getString(cursor.getColumnIndex("magazineId"));
                    String size = cursor.getString(cursor.getColumnIndex("size"));
                    String downloadType = cursor.getString(cursor.getColumnIndex("downloadType"));
                    int articleType = cursor.getInt(cursor.getColumnIndex("articleType"));
                    int downLoadState = cursor.getInt(cursor.getColumnIndex("downloadState"));
                    String savePath = cursor.getString(cursor.getColumnIndex("savePath"));
                    String attr = cursor.getString(cursor.getColumnIndex("attr"));
                    String editTime = cursor.getString(cursor.getColumnIndex("editTime"));
                    // createTime and size are stored as text and parsed as long, so a non-numeric
                    // value throws and stops the scan. Every "cache" in a stored savePath is
                    // replaced by "files", so /data/x/cache/a becomes /data/x/files/a. The last
                    // two fields are always empty.
                    DormeVioInfo dormeVioInfo = new DormeVioInfo(
                            TextUtils.isEmpty(objectId) ? "" : objectId,
                            id,
                            TextUtils.isEmpty(title) ? "" : title,
                            TextUtils.isEmpty(createTime) ? 0 : Long.parseLong(createTime),
                            TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl,
                            tags == null ? new String[0] : tags,
                            TextUtils.isEmpty(magazineId) ? "" : magazineId,
                            productCode == null ? new String[0] : productCode,
                            TextUtils.isEmpty(size) ? 0 : Long.parseLong(size),
                            TextUtils.isEmpty(downloadType) ? "" : downloadType,
                            articleType,
                            topicIds == null ? new String[0] :topicIds,
                            downLoadState,
                            TextUtils.isEmpty(savePath) ? "" : savePath.replace("cache", "files"),
                            TextUtils.isEmpty(attr) ? "" : attr,
                            TextUtils.isEmpty(editTime) ? "" : editTime,
                            "",
                            ""
                    );
                    mBeanList.add(dormeVioInfo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // On failure the list built so far is returned, so callers may receive a partial
            // result.
            Logger2.INSTANCE.log(e.toString(), " Download    ##  getAllDownloadData");
        }
        return mBeanList;
    }

    /**
     * Reads every row of OffLineTopic into a TopicDownloadInfo through setters, with the same
     * empty-to-default rules as the article reader.
     */
    public static ArrayList<TopicDownloadInfo> getAllTopicDownloads() {
        ArrayList<TopicDownloadInfo> mTopicList = new ArrayList<>();
        try {
            String table = "OffLineTopic";
            String limit = null;
            String sortOrder = null;
            String groupBy = null;
            String having = null;
            Cursor cursor = database.query(false, table, null, null, null, groupBy, having, sortOrder, limit);
            if (cursor.moveToFirst()) {
                do {
                    String topicId = cursor.getString(cursor.getColumnIndex("topicId"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
                    String summary = cursor.getString(cursor.getColumnIndex("summary"));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    byte[] list = cursor.getBlob(cursor.getColumnIndex("CategoryList"));
                    // CategoryList holds a serialized ArrayList of CategoryInfo. The list is set
                    // only when it is non-empty; otherwise the model keeps its own default.
                    ArrayList<CategoryInfo> AL = (ArrayList<CategoryInfo>) deserialize(list);
                    TopicDownloadInfo info = new TopicDownloadInfo();
                    if (AL != null && AL.size() > 0) {
                        info.setList(AL);
                    }
                    info.setTopicId(TextUtils.isEmpty(topicId) ? "" : topicId);
                    info.setImageUrl(TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
                    info.setSummary(TextUtils.isEmpty(summary) ? "" : summary);
                    // The text timestamp is parsed as long: empty becomes 0, and a non-numeric
                    // value throws and ends the scan.
                    info.setCreateTime(TextUtils.isEmpty(createTime) ? 0 : Long.parseLong(createTime));
                    info.setTitle(TextUtils.isEmpty(title) ? "" : title);
                    mTopicList.add(info);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Returns a partial list on failure, as the article reader does.
            Logger2.INSTANCE.log(e.toString(), " Download    ##  getOldTopicData");
        }
        return mTopicList;
    }


    /**
     * Same pattern as the topic reader, applied to OffLineMagazine, with the extra issue fields
     * kept as text.
     */
    public static ArrayList<MagazineDownloadInfo> getAllMagazineDownloads() {
        ArrayList<MagazineDownloadInfo> mMagazineList = new ArrayList<>();
        try {
            String table = "OffLineMagazine";
            String limit = null;
            String sortOrder = null;
            String groupBy = null;
            String having = null;
            Cursor cursor = database.query(false, table, null, null, null, groupBy, having, sortOrder, limit);

            if (cursor.moveToFirst()) {
                do {
                    String magazineId = cursor.getString(cursor.getColumnIndex("magazineId"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
                    String pubDate = cursor.getString(cursor.getColumnIndex(""));
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String stageNumber = cursor.getString(cursor.getColumnIndex("stageNumber"));
                    String totalNumber = cursor.getString(cursor.getColumnIndex("totalNumber"));
                    byte[] list = cursor.getBlob(cursor.getColumnIndex("CategoryList"));
                    // The same serialized category list as for topics; a null or empty list leaves
                    // the model's list unset.
                    ArrayList<CategoryInfo> AL = (ArrayList<CategoryInfo>) deserialize(list);
                    MagazineDownloadInfo info = new MagazineDownloadInfo();
                    if (AL != null && AL.size() > 0) {
                        info.setList(AL);
                    }
                    info.setMagazineId(TextUtils.isEmpty(magazineId) ? "" : magazineId);
                    info.setImageUrl(TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
                    info.setPubDate(TextUtils.isEmpty(pubDate) ? "" : pubDate);
                    // Only createTime is numeric; stageNumber and totalNumber stay strings, so no
                    // parse can fail on them.
                    info.setCreateTime(TextUtils.isEmpty(createTime) ? 0 : Long.parseLong(createTime));
                    info.setTitle(TextUtils.isEmpty(title) ? "" : title);
                    info.setStageNumber(TextUtils.isEmpty(stageNumber) ? "" : stageNumber);
                    info.setTotalNumber(TextUtils.isEmpty(totalNumber) ? "" : totalNumber);
                    mMagazineList.add(info);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Errors are logged under this reader's own tag, and the list so far is returned.
            Logger2.INSTANCE.log(e.toString(), " Download    ##  getOldMagazineData");
        }
        return mMagazineList;
    }
}
