/*
 * A Parcelable message that carries one download's command, its progress and a reply binder across
 * processes. Its constructor from a Parcel reads the same fields, in the same order, that
 * writeToParcel writes. The CREATOR is what the binder stubs use to rebuild a message on the
 * receiving side.
 */
package com.tencent.falco.base.downloader.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message between a client and the download service: a command (1 start, 2 cancel, 3 resume, 4 pause) with its
 * download, or a state (0 done, 1 failed, 2 progress, else a change) with the client's answer binder and pid.
 */
public class DownLoadInfo implements Parcelable {
    public int cmd;
    public String url;
    public String filepath;
    public int priority;
    public int maxSpeedLimit;
    public int state;
    public int errorCode;
    public long fileLength;
    public int filePercentage;
    public int filedownloadspeed;
    /**
     * The client's reply binder; it is sent as a strong binder, so the receiving side gets a
     * usable handle to it.
     */
    public IBinder rsp;
    public String pid;

    public DownLoadInfo() {
    }

    /**
     * The reads must follow writeToParcel field by field; adding, removing or moving a field in
     * only one of the two methods shifts every value that follows.
     */
    protected DownLoadInfo(Parcel in) {
        cmd = in.readInt();
        url = in.readString();
        filepath = in.readString();
        priority = in.readInt();
        maxSpeedLimit = in.readInt();
        state = in.readInt();
        errorCode = in.readInt();
        fileLength = in.readLong();
        filePercentage = in.readInt();
        filedownloadspeed = in.readInt();
        // This must stay in the same position as writeStrongBinder in writeToParcel.
        rsp = in.readStrongBinder();
        pid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cmd);
        dest.writeString(url);
        dest.writeString(filepath);
        dest.writeInt(priority);
        dest.writeInt(maxSpeedLimit);
        dest.writeInt(state);
        dest.writeInt(errorCode);
        dest.writeLong(fileLength);
        dest.writeInt(filePercentage);
        dest.writeInt(filedownloadspeed);
        dest.writeStrongBinder(rsp);
        dest.writeString(pid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    /**
     * Parcelable requires this field; the stubs call createFromParcel on it to rebuild incoming
     * messages.
     */
    public static final Creator<DownLoadInfo> CREATOR = new Creator<DownLoadInfo>() {
        @Override
        public DownLoadInfo createFromParcel(Parcel in) {
            return new DownLoadInfo(in);
        }

        @Override
        public DownLoadInfo[] newArray(int size) {
            return new DownLoadInfo[size];
        }
    };

    @Override
    public String toString() {
        // Only the fields that identify a message and its outcome are printed; paths, sizes and
        // speed are left out.
        return "cmd=" + cmd + " url=" + url + " state=" + state + " errorCode=" + errorCode + " pid=" + pid;
    }
}
