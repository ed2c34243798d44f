/*
 * Stores one draft as a file next to a shared JSON file, draft_version_info, that maps each draft
 * file name to the version string it was last written with. openFile binds the stream to a path.
 * When the recorded version differs from the listener's, it passes the old bytes through
 * onDraftUpgrade and rewrites them. readData and writeData guard the file with an in-process
 * read-write lock, and readDataFrom and writeDataTo add OS file locks around each access. Each
 * successful write refreshes the version entry, and delete removes it. Methods take the read-write
 * lock before the instance monitor, keeping one lock order.
 */
package com.tencent.tavcam.draft.storage.io;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.exception.ReadDataException;
import com.tencent.tavcam.draft.exception.WriteDataException;
import com.tencent.tavcam.draft.listener.DraftUpdateListener;
import com.tencent.tavcam.draft.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileStream implements ReadWriteStream {
    private static final String TAG = "FileStream";

    /**
     * The version file sits in the draft file's own directory, so all drafts in one directory
     * share a single map.
     */
    private static final String DRAFT_VERSION_NAME = "draft_version_info";

    /**
     * 读写锁，让读操作能够并发运行，比如异步获取多个草稿同时读内容; 进一步提升效率,还可以用乐观锁优化，这里我们简单的加悲观锁。
     */
    private final ReadWriteLock readWriteLock;
    // 草稿文件
    private File file;
    // 是否支持内存存储
    private boolean enableMemoryFile;
    // 草稿更新监听
    private final DraftUpdateListener draftUpdateListener;

    /**
     * The listener may be null; then checkDraftUpdate skips upgrades and updateDraftVersion
     * records version 0.
     */
    public FileStream(DraftUpdateListener draftUpdateListener) {
        this.draftUpdateListener = draftUpdateListener;
        this.readWriteLock = new ReentrantReadWriteLock();
    }

    /**
     * Reopening the already bound path while its file exists returns at once and skips the upgrade
     * check. With isCreate false a missing file is still bound, so readData later returns null and
     * writeData returns 0. An IOException while creating the file is logged, not thrown, and the
     * previously bound file stays in place.
     */
    public void openFile(String path, boolean isCreate) {
        boolean isExist = exists(path);
        if (isExist) {
            Logger.d(TAG, "setFilePath:file is existed");
            return;
        }
        try {
            this.file = getOrCreateFile(path, isCreate);
            // The check runs under the write lock. Its nested readData and writeData still work,
            // because ReentrantReadWriteLock lets the write-lock holder take the read lock and
            // re-enter the write lock.
            readWriteLock.writeLock().lock();
            try {
                checkDraftUpdate();
            } finally {
                readWriteLock.writeLock().unlock();
            }

        } catch (IOException e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Compares absolute path text, so a relative path never matches and always rebinds.
     */
    private boolean exists(String path) {
        return file != null && file.getAbsolutePath().equals(path) && file.exists();
    }

    /**
     * With isCreate false this only wraps the path and changes nothing on disk. With true it
     * creates missing parent directories and an empty file, keeping any existing content.
     */
    private File getOrCreateFile(String path, boolean isCreate) throws IOException {
        File file = new File(path);
        if (isCreate) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            Logger.i(TAG, "make draft dir and file:" + file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Returns null until a file is bound; the version file itself is not created here.
     */
    private File getDraftVersionFile() {
        return file == null ? null : new File(file.getParent() + File.separator + DRAFT_VERSION_NAME);
    }

    /**
     * Returns quietly whenever there is nothing to upgrade: no version file, an empty one, or no
     * entry for this file name.
     */
    private synchronized void checkDraftUpdate() {
        File versionFile = getDraftVersionFile();
        if (versionFile == null || !versionFile.exists()) {
            return;
        }

        try {
            // 1.获取草稿存储版本
            byte[] draftVersionData = readDataFrom(versionFile);
            if (draftVersionData == null || draftVersionData.length <= 0) {
                return;
            }

            String json = new String(draftVersionData, StandardCharsets.UTF_8);
            // Versions are stored as JSON strings, hence the String map and the parseInt below.
            Map<String, String> map = GsonUtils.json2Obj(json, Map.class);
            Logger.i(TAG, "checkDraftUpdate map:" + map);
            if (map == null || map.isEmpty() || map.get(file.getName()) == null) {
                // 没有数据，初始化
                return;
            }

            // 2.判断草稿是否升级
            if (this.draftUpdateListener == null) {
                Logger.w(TAG, "draftUpdateListener is null");
                return;
            }
            // For example, an entry of "1" with getDraftVersion 1 stops here. An entry of "0"
            // reads the draft, asks the listener for new bytes and writes them, which also records
            // "1".
            int oldVersion = Integer.parseInt(map.get(file.getName()));
            int newVersion = draftUpdateListener.getDraftVersion();
            if (oldVersion == newVersion) {
                return;
            }

            // 3.真实草稿数据
            byte[] oldDraftData = readData();
            // 4.升级草稿和存储规则，业务实现
            byte[] newDraftData = draftUpdateListener.onDraftUpgrade(
                    oldVersion, newVersion, oldDraftData);

            // 5.升级之后保存草稿文件
            if (newDraftData != null && newDraftData.length > 0) {
                // Goes through writeData rather than writeDataTo so the version entry moves to
                // newVersion as well. If the listener returned null or empty bytes, the old entry
                // stays and the check repeats on the next open.
                writeData(newDraftData);
            }
        } catch (ReadDataException | IOException | WriteDataException e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Returns null when no file is bound or the file is gone. Otherwise it reads under the shared
     * lock, so several readers run together while writers wait.
     */
    @Override
    public byte[] readData() throws ReadDataException {
        if (file != null && file.exists()) {
            readWriteLock.readLock().lock();
            try {
                return readDataFrom(file);
            } catch (IOException e) {
                throw new ReadDataException(e);
            } finally {
                readWriteLock.readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Holds a shared OS lock over the file's current length while reading. An IOException is
     * rethrown for callers to wrap, but any other exception is logged and yields null, so callers
     * must handle null as well as an empty array.
     */
    public byte[] readDataFrom(File file) throws IOException {
        byte[] data = null;
        FileLock lock = null;
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            FileChannel fileChannel = fileInputStream.getChannel();
            // 1.获取并发锁,共享锁
            lock = fileChannel.lock(0, fileChannel.size(), true);
            Logger.i(TAG, "acquire file lock before read data,"
                    + "share lock:" + lock.isShared()
                    + ",file path:" + file.getAbsolutePath());
            // 2.使用ByteArrayOutputStream进行缓存
            outputStream = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks: a 2500-byte file arrives as 1024, 1024 and 452 bytes
            // before read returns -1.
            byte[] cache = new byte[1024];
            int len;
            while ((len = fileInputStream.read(cache)) != -1) {
                outputStream.write(cache, 0, len);
            }
            data = outputStream.toByteArray();
            Logger.i(TAG, "read [" + (data != null ? data.length : 0) + "] " + "data with file input stream,"
                    + "file size:" + file.length());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            Logger.e(TAG, e);
        } finally {
            // Releases the OS lock even when reading fails part way.
            if (lock != null) {
                // 3.手动释放锁
                lock.release();
                Logger.i(TAG, "release file lock after read data:" + file.getAbsolutePath());
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return data;
    }

    /**
     * Returns 0 without touching disk for null or empty data or a missing file, so writing cannot
     * create the draft; openFile with isCreate true must come first. On success it returns the
     * byte count and updates the version entry while still holding the exclusive lock.
     */
    @Override
    public int writeData(byte[] data) throws WriteDataException {
        if (data == null || data.length <= 0) {
            Logger.w(TAG, "writeData:data is null");
            return 0;
        }
        if (file == null || !file.exists()) {
            Logger.w(TAG, "write data failed:file is not exist");
            return 0;
        }
        // 写操作使用独占锁
        readWriteLock.writeLock().lock();
        try {
            int lenWrite = writeDataTo(file, data);
            updateDraftVersion();
            return lenWrite;
        } catch (IOException e) {
            throw new WriteDataException(e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * 返回写的数据长度
     */
    public int writeDataTo(File file, byte[] data) throws IOException {
        // Replaces the whole content: after the truncate, the data is written from offset zero. An
        // IOException propagates. Other exceptions are logged, and the result stays 0 if they
        // occur before the length is recorded.
        int lenWrite = 0;
        FileLock lock = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The stream is opened without truncating; the contents are cleared only once the
            // exclusive lock is held, and the data is then written from the start.
            fileOutputStream = new FileOutputStream(file, true);
            FileChannel fileChannel = fileOutputStream.getChannel();
            // 1.获取独占锁
            // Size 0 locks the whole file for other processes, however long it grows, and, unlike
            // a locked range, does not clash with a read lock another stream here holds.
            lock = fileChannel.lock(0, 0, false);
            fileChannel.truncate(0);
            Logger.i(TAG, "acquire file lock before write data,"
                    + "share lock:" + lock.isShared()
                    + ",file path:" + file.getAbsolutePath());
            // 2.写入数据
            fileOutputStream.write(data);
            lenWrite = data != null ? data.length : 0;
            Logger.i(TAG, "write [" + lenWrite + "] data with file out stream");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            Logger.e(TAG, e);
        } finally {
            if (lock != null) {
                // 3.手动释放文件锁
                lock.release();
                Logger.i(TAG, "release file lock after write data:" + file.getAbsolutePath());
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }

        return lenWrite;
    }

    /**
     * Creates the version file if needed and rewrites it only when this file's entry differs from
     * the current version. For example, {"a":"0"} updated for draft b at version 1 becomes
     * {"a":"0","b":"1"}. An IOException is logged, so a failed version update does not fail the
     * draft write.
     */
    private synchronized void updateDraftVersion() {
        try {
            Map<String, String> map = new HashMap<>();
            File draftVersionFile = getOrCreateFile(file.getParent() + File.separator + DRAFT_VERSION_NAME, true);
            byte[] data = readDataFrom(draftVersionFile);
            int curVersionCode = draftUpdateListener == null ? 0 : draftUpdateListener.getDraftVersion();
            if (data != null && data.length > 0) {
                String json = new String(data, StandardCharsets.UTF_8);
                map = GsonUtils.json2Obj(json, Map.class);
                // A null parse result starts a fresh map, so the rewritten file then holds only
                // this file's entry.
                if (map == null) {
                    map = new HashMap<>();
                }
                if (map.get(file.getName()) != null
                        && map.get(file.getName()).equals(String.valueOf(curVersionCode))) {
                    return;
                }
            }

            map.put(file.getName(), String.valueOf(curVersionCode));
            String json = GsonUtils.obj2Json(map);
            writeDataTo(draftVersionFile, json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Removes this draft's entry from the version file, keeping other drafts' entries, then deletes
     * the draft file. Returns true only if the draft file itself was deleted.
     */
    public boolean delete() {
        boolean isDeleteSuccess = false;
        // Held across both steps, so no read or write on this stream runs between dropping the
        // entry and deleting the file.
        readWriteLock.writeLock().lock();
        try {
            removeDraftVersion();
            if (file != null && file.delete()) {
                isDeleteSuccess = true;
            }
            return isDeleteSuccess;
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    public void close() {
    }

    /**
     * Rewrites the version file only when this file's entry was present. A missing or empty file,
     * a null parse or an absent entry leaves the file untouched.
     */
    private synchronized void removeDraftVersion() {
        File versionFile = getDraftVersionFile();
        if (versionFile == null || !versionFile.exists()) {
            return;
        }
        try {
            byte[] data = readDataFrom(versionFile);
            if (data == null || data.length <= 0) {
                return;
            }
            Map<String, String> map = GsonUtils.json2Obj(new String(data, StandardCharsets.UTF_8), Map.class);
            if (map == null || map.remove(file.getName()) == null) {
                return;
            }
            writeDataTo(versionFile, GsonUtils.obj2Json(map).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.e(TAG, e);
        }
    }
}
