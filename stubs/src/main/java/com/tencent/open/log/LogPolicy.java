// Stand-in for the Tencent open SDK log (com.tencent.open.log), what SdkLogger calls. Not the vendor's code.
package com.tencent.open.log;

import android.os.Environment;

public class LogPolicy {

    public static class LevelMask {
        public static boolean shouldLog(int mask, int level) {
            return (mask & level) == level;
        }
    }

    public static class StorageInfo {
        private final long availableSize;

        StorageInfo(long availableSize) {
            this.availableSize = availableSize;
        }

        public long getAvailableSize() {
            return availableSize;
        }
    }

    public static class Storage {
        /** Free space of mounted external storage, or null when none is mounted. */
        public static StorageInfo getExternalInfo() {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            return new StorageInfo(Environment.getExternalStorageDirectory().getUsableSpace());
        }
    }
}
