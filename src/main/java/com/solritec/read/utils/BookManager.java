/*
 * Holds one open book in memory as a char array and walks through it line by line from a stored
 * char position. open checks that the file exists under a path built from short MD5 hashes of the
 * directory and file name. loadBookChars then reads the file and records its length, and getChars
 * rereads the file whenever the weakly held chars have been collected. readNextLine and
 * readPrevLine move readPosition forward or backward across newline characters, so open must come
 * before them. All state lives in one lazily created singleton.
 */
package com.solritec.read.utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BookManager {
    private static final String TAG = "BookManager";
    /**
     * Keyed by bookDir and fileName as given to open. Entries keep the length, but hold the chars
     * only weakly, so GC may drop them.
     */
    private Map<String, BookCacheEntry> cacheMap;      // 书的内存缓存
    private long readPosition; // 当前阅读位置
    private long totalLength;  // 总长度
    private String bookDir;    // 阅读的书目录
    private String fileName;   // 文件名

    private static volatile BookManager instance;

    /**
     * 获取文件
     */
    public static File getBookFile(String bookDir, String fileName) {
        // Both names are hashed, so the path is BOOK_PATH + hash(dir) + separator + hash(name) +
        // ".nb". bookExists builds the same path inline, and the two must stay in step.
        fileName = Md5Util.shortMd5(fileName);
        bookDir = Md5Util.shortMd5(bookDir);
        return FileUtils.getFile(Constant.BOOK_PATH
                + bookDir + File.separator + fileName + ".nb");
    }

    /**
     * 文件长度
     */
    public static long getFileLength(String fileName) {
        // Unlike getBookFile, fileName is appended without hashing, so it must already be the path
        // relative to BOOK_PATH.
        return FileUtils.getFileLength(FileUtils.getFileByPath(Constant.BOOK_PATH +
                fileName));
    }

    /**
     * 单例
     */
    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否存在
     */
    public static boolean bookExists(String bookDir, String fileName) {
        fileName = Md5Util.shortMd5(fileName);
        bookDir = Md5Util.shortMd5(bookDir);
        return new File(Constant.BOOK_PATH + bookDir + File.separator + fileName + ".nb").exists();
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears every cached book, not only the current one. bookDir and fileName keep their
        // values.
        cacheMap.clear();
        readPosition = 0;
        totalLength = 0;
    }

    /**
     * 获取长度
     */
    public long getLength() {
        return totalLength;
    }

    /**
     * 获取chars数据
     */
    public char[] getChars() {
        if (cacheMap.size() == 0) {
            return new char[1];
        }

        // The current book's entry holds its chars only through a weak reference, so get() may
        // return null after a garbage collection.
        char[] tmpChars = cacheMap.get(cacheKey()).getCharsRef().get();
        // 如果char缓存尾空, 重新在度读出
        if (tmpChars == null) {
            // Rereads the whole file and stores a fresh weak reference. The length already
            // recorded on the entry is left as it was.
            String text = FileUtils.readFileToString(getBookFile(bookDir, fileName));
            tmpChars = text.toCharArray();
            WeakReference<char[]> newCharsRef = new WeakReference<>(tmpChars);
            cacheMap.get(cacheKey()).setCharsRef(newCharsRef);
        }
        return tmpChars;
    }

    /**
     * 读取下一行
     */
    public String readNextLine() {
        //到达最后
        if (readPosition >= totalLength) {
            return null;
        }
        int startIndex = (int) readPosition;
        char[] chars = getChars();
        int i;
        // Example with the text "ab\ncd" (length 5). From position 0, the newline at index 2 ends
        // the line, giving "ab\n" and readPosition 3. From 3 no newline follows, so "cd" is
        // returned with readPosition 5, and the next call returns null. A newline at the start
        // index does not end a line, so a leading newline is kept and the line runs on to the next
        // newline.
        for (i = startIndex; i < totalLength; i++) {
            if (("" + chars[i]).equals("\n") && !(startIndex == i)) {
                //到达下一个分段的换行符位置
                i++;
                readPosition = i;
                break;
            }
        }
        readPosition = i;
        return new String(chars, startIndex, i - startIndex);
    }

    /**
     * 书内容读取过的长度
     */
    public long getPosition() {
        return readPosition;
    }

    /**
     * 反向获取
     */
    public String readPrevLine() {
        // readPosition becomes -1 once the start of the text has been passed. Position 0 still
        // yields one more line.
        if (readPosition < 0) {
            return null;
        }
        // Clamped to the last index so that a position equal to totalLength, as left by
        // readNextLine at the end, does not index past the array.
        int endIndex = (int) Math.min(readPosition, totalLength - 1);
        char[] chars = getChars();
        int i;
        // Example with "ab\ncd" and readPosition 5. endIndex is 4, and the newline at index 2 sets
        // readPosition to 2, so "cd" is returned. The next call starts at the newline, skips it
        // because it is the end index, and finds none before it. That call returns "ab\n" and sets
        // readPosition to -1, so a further call returns null.
        for (i = endIndex; i >= 0; i--) {
            if (("" + chars[i]).equals("\n") && !(i == endIndex)) {
                readPosition = i;
                i++;
                break;
            }
        }
        if (i < 0) {
            readPosition = -1;
            i = 0;
        }
        endIndex++;
        return new String(chars, i, endIndex - i);
    }

    /**
     * When the file is missing, returns false and leaves the previous book, position and length in
     * place. startPos is stored unchecked as a char index.
     */
    public boolean open(String bookDir, String fileName, long startPos) {
        if (!bookExists(bookDir, fileName))
            return false;
        this.bookDir = bookDir;
        this.fileName = fileName;
        this.readPosition = startPos;
        // 加载书数据
        loadBookChars();
        return true;
    }

    /**
     * 加载书内容
     */
    private void loadBookChars() {
        // A cached entry is reused by key even if its chars were collected. Only its length is
        // taken here, and getChars reloads the text later when needed.
        if (!cacheMap.containsKey(cacheKey())) {
            BookCacheEntry newCacheEntry = new BookCacheEntry();
            File f = getBookFile(bookDir, fileName);
            String text = FileUtils.readFileToString(f);
            char[] tmpChars = text.toCharArray();
            WeakReference<char[]> newCharsRef = new WeakReference<>(tmpChars);
            newCacheEntry.setLength(tmpChars.length);
            newCacheEntry.setCharsRef(newCharsRef);
            cacheMap.put(cacheKey(), newCacheEntry);
            totalLength = newCacheEntry.getLength();
        } else {
            totalLength = cacheMap.get(cacheKey()).getLength();
        }
    }

    /**
     * 设置读的位置
     */
    public void setPosition(long newPos) {
        readPosition = newPos;
    }

    public class BookCacheEntry {
        private long length;
        private WeakReference<char[]> charsRef;

        public WeakReference<char[]> getCharsRef() {
            return charsRef;
        }

        public long getLength() {
            return length;
        }

        public void setCharsRef(WeakReference<char[]> charsRef) {
            this.charsRef = charsRef;
        }

        public void setLength(long length) {
            this.length = length;
        }
    }

    /**
     * Built from the raw, unhashed names, unlike the on-disk path.
     */
    private String cacheKey() {
        return bookDir + File.separator + fileName;
    }

    private BookManager() {
        cacheMap = new HashMap<>();
    }
}
