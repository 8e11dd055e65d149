package com.media.common.av;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Audio and video properties of one media file as the native prober reads them. It travels
 * through a Bundle (service messages), a Parcel (VideoInfo) and a one-line preference string
 * (the persistent caches). m_CacheCode ties the values to the file's path, size and time.
 */
public class AVInfo implements Parcelable {
    private static final String PREFIX = "AVInfo.";
    private static final String SEPARATOR = "\u0001";

    public String m_FullPath = null;
    public String m_ContainerName = null;
    public String m_VideoCodecName = null;
    public String m_AudioCodecName = null;
    public int m_AudioCodecId = 0;
    public int m_Duration = 0;
    public int m_Width = 0;
    public int m_Height = 0;
    public int m_RotationAngle = 0;
    public double m_FrameRate = 0;
    public int m_VideoBitRate = 0;
    public int m_AudioBitRate = 0;
    public int m_AudioSampleRate = 0;
    public String m_AudioChannelLayout = null;
    public int m_NumOfAudioStreams = 0;
    public String m_PixelFormat = null;
    public int m_DARNum = 0;
    public int m_DARDen = 0;
    public long m_CacheCode = -1;
    public long m_CacheTime = 0;

    public AVInfo() {
    }

    public AVInfo(Parcel in) {
        m_FullPath = in.readString();
        m_ContainerName = in.readString();
        m_VideoCodecName = in.readString();
        m_AudioCodecName = in.readString();
        m_AudioCodecId = in.readInt();
        m_Duration = in.readInt();
        m_Width = in.readInt();
        m_Height = in.readInt();
        m_RotationAngle = in.readInt();
        m_FrameRate = in.readDouble();
        m_VideoBitRate = in.readInt();
        m_AudioBitRate = in.readInt();
        m_AudioSampleRate = in.readInt();
        m_AudioChannelLayout = in.readString();
        m_NumOfAudioStreams = in.readInt();
        m_PixelFormat = in.readString();
        m_DARNum = in.readInt();
        m_DARDen = in.readInt();
        m_CacheCode = in.readLong();
        m_CacheTime = in.readLong();
    }

    /** Info for a file that could not be read: no streams, no size. */
    public static AVInfo createDefaultAVInfo() {
        AVInfo info = new AVInfo();
        info.m_ContainerName = "";
        info.m_VideoCodecName = "";
        info.m_AudioCodecName = "";
        info.m_PixelFormat = "";
        info.m_AudioChannelLayout = "";
        return info;
    }

    /**
     * A code of the file's path, size and modification time; above 0 for an existing file, -1
     * when there is no file. A cached AVInfo is valid while its code equals the file's.
     */
    public static long calculateCacheCode(String path) {
        if (path == null) {
            return -1;
        }
        File file = new File(path);
        if (!file.exists()) {
            return -1;
        }
        long code = path.hashCode();
        code = 31 * code + file.length();
        code = 31 * code + file.lastModified();
        return code & Long.MAX_VALUE;
    }

    /** 1 for mono, 2 for stereo, the count named by the layout otherwise, 0 without audio. */
    public int getAudioChannelCount() {
        if (m_AudioChannelLayout == null || m_AudioChannelLayout.length() == 0) {
            return m_NumOfAudioStreams > 0 ? 2 : 0;
        }
        String layout = m_AudioChannelLayout.toLowerCase();
        if (layout.startsWith("mono")) {
            return 1;
        }
        if (layout.startsWith("stereo") || layout.startsWith("downmix")) {
            return 2;
        }
        // "5.1(side)", "7.1", "quad", "4.0" ...
        if (layout.startsWith("quad")) {
            return 4;
        }
        int count = 0;
        String digits = layout.replaceAll("\\(.*\\)", "");
        for (String part : digits.split("\\.")) {
            try {
                count += Integer.parseInt(part.trim());
            } catch (NumberFormatException ex) {
                return 2;
            }
        }
        return count > 0 ? count : 2;
    }

    public String getInfoText() {
        StringBuilder sb = new StringBuilder(256);
        sb.append(m_FullPath).append(" | ");
        sb.append(m_ContainerName).append(" | ");
        sb.append(m_Duration).append(" ms | ");
        if (m_VideoCodecName != null && m_VideoCodecName.length() > 0) {
            sb.append(m_VideoCodecName).append(' ').append(m_Width).append('x').append(m_Height);
            sb.append(' ').append(m_PixelFormat).append(' ').append(Math.round(m_FrameRate)).append(" fps ");
            sb.append(m_VideoBitRate).append(" kb/s rot ").append(m_RotationAngle).append(" | ");
        }
        if (m_NumOfAudioStreams > 0) {
            sb.append(m_AudioCodecName).append(' ').append(m_AudioSampleRate).append(" Hz ");
            sb.append(m_AudioChannelLayout).append(' ').append(m_AudioBitRate).append(" kb/s | ");
        }
        return sb.toString();
    }

    public void saveToBundle(Bundle out) {
        out.putString(PREFIX + "m_FullPath", m_FullPath);
        out.putString(PREFIX + "m_ContainerName", m_ContainerName);
        out.putString(PREFIX + "m_VideoCodecName", m_VideoCodecName);
        out.putString(PREFIX + "m_AudioCodecName", m_AudioCodecName);
        out.putInt(PREFIX + "m_AudioCodecId", m_AudioCodecId);
        out.putInt(PREFIX + "m_Duration", m_Duration);
        out.putInt(PREFIX + "m_Width", m_Width);
        out.putInt(PREFIX + "m_Height", m_Height);
        out.putInt(PREFIX + "m_RotationAngle", m_RotationAngle);
        out.putDouble(PREFIX + "m_FrameRate", m_FrameRate);
        out.putInt(PREFIX + "m_VideoBitRate", m_VideoBitRate);
        out.putInt(PREFIX + "m_AudioBitRate", m_AudioBitRate);
        out.putInt(PREFIX + "m_AudioSampleRate", m_AudioSampleRate);
        out.putString(PREFIX + "m_AudioChannelLayout", m_AudioChannelLayout);
        out.putInt(PREFIX + "m_NumOfAudioStreams", m_NumOfAudioStreams);
        out.putString(PREFIX + "m_PixelFormat", m_PixelFormat);
        out.putInt(PREFIX + "m_DARNum", m_DARNum);
        out.putInt(PREFIX + "m_DARDen", m_DARDen);
        out.putLong(PREFIX + "m_CacheCode", m_CacheCode);
        out.putLong(PREFIX + "m_CacheTime", m_CacheTime);
    }

    public void readFromBundle(Bundle in) {
        m_FullPath = in.getString(PREFIX + "m_FullPath");
        m_ContainerName = in.getString(PREFIX + "m_ContainerName");
        m_VideoCodecName = in.getString(PREFIX + "m_VideoCodecName");
        m_AudioCodecName = in.getString(PREFIX + "m_AudioCodecName");
        m_AudioCodecId = in.getInt(PREFIX + "m_AudioCodecId");
        m_Duration = in.getInt(PREFIX + "m_Duration");
        m_Width = in.getInt(PREFIX + "m_Width");
        m_Height = in.getInt(PREFIX + "m_Height");
        m_RotationAngle = in.getInt(PREFIX + "m_RotationAngle");
        m_FrameRate = in.getDouble(PREFIX + "m_FrameRate");
        m_VideoBitRate = in.getInt(PREFIX + "m_VideoBitRate");
        m_AudioBitRate = in.getInt(PREFIX + "m_AudioBitRate");
        m_AudioSampleRate = in.getInt(PREFIX + "m_AudioSampleRate");
        m_AudioChannelLayout = in.getString(PREFIX + "m_AudioChannelLayout");
        m_NumOfAudioStreams = in.getInt(PREFIX + "m_NumOfAudioStreams");
        m_PixelFormat = in.getString(PREFIX + "m_PixelFormat");
        m_DARNum = in.getInt(PREFIX + "m_DARNum");
        m_DARDen = in.getInt(PREFIX + "m_DARDen");
        m_CacheCode = in.getLong(PREFIX + "m_CacheCode", -1);
        m_CacheTime = in.getLong(PREFIX + "m_CacheTime");
    }

    /** One line holding every field, read back by fillFromPrefString. */
    public String toPrefString() {
        Object[] values = {m_FullPath, m_ContainerName, m_VideoCodecName, m_AudioCodecName,
            m_AudioCodecId, m_Duration, m_Width, m_Height, m_RotationAngle, m_FrameRate,
            m_VideoBitRate, m_AudioBitRate, m_AudioSampleRate, m_AudioChannelLayout,
            m_NumOfAudioStreams, m_PixelFormat, m_DARNum, m_DARDen, m_CacheCode, m_CacheTime};
        StringBuilder sb = new StringBuilder(256);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(values[i] == null ? "" : values[i]);
        }
        return sb.toString();
    }

    public void fillFromPrefString(String pref) {
        String[] v = pref.split(SEPARATOR, -1);
        if (v.length < 20) {
            return;
        }
        m_FullPath = str(v[0]);
        m_ContainerName = str(v[1]);
        m_VideoCodecName = str(v[2]);
        m_AudioCodecName = str(v[3]);
        m_AudioCodecId = Integer.parseInt(v[4]);
        m_Duration = Integer.parseInt(v[5]);
        m_Width = Integer.parseInt(v[6]);
        m_Height = Integer.parseInt(v[7]);
        m_RotationAngle = Integer.parseInt(v[8]);
        m_FrameRate = Double.parseDouble(v[9]);
        m_VideoBitRate = Integer.parseInt(v[10]);
        m_AudioBitRate = Integer.parseInt(v[11]);
        m_AudioSampleRate = Integer.parseInt(v[12]);
        m_AudioChannelLayout = str(v[13]);
        m_NumOfAudioStreams = Integer.parseInt(v[14]);
        m_PixelFormat = str(v[15]);
        m_DARNum = Integer.parseInt(v[16]);
        m_DARDen = Integer.parseInt(v[17]);
        m_CacheCode = Long.parseLong(v[18]);
        m_CacheTime = Long.parseLong(v[19]);
    }

    private static String str(String s) {
        return s.length() == 0 ? null : s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(m_FullPath);
        out.writeString(m_ContainerName);
        out.writeString(m_VideoCodecName);
        out.writeString(m_AudioCodecName);
        out.writeInt(m_AudioCodecId);
        out.writeInt(m_Duration);
        out.writeInt(m_Width);
        out.writeInt(m_Height);
        out.writeInt(m_RotationAngle);
        out.writeDouble(m_FrameRate);
        out.writeInt(m_VideoBitRate);
        out.writeInt(m_AudioBitRate);
        out.writeInt(m_AudioSampleRate);
        out.writeString(m_AudioChannelLayout);
        out.writeInt(m_NumOfAudioStreams);
        out.writeString(m_PixelFormat);
        out.writeInt(m_DARNum);
        out.writeInt(m_DARDen);
        out.writeLong(m_CacheCode);
        out.writeLong(m_CacheTime);
    }

    public static final Parcelable.Creator<AVInfo> CREATOR = new Parcelable.Creator<AVInfo>() {
        public AVInfo createFromParcel(Parcel in) {
            return new AVInfo(in);
        }

        public AVInfo[] newArray(int size) {
            return new AVInfo[size];
        }
    };
}
