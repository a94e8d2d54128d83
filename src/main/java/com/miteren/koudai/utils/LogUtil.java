package com.miteren.koudai.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Hashtable;

public class LogUtil {

    /**
     * The shared logger returned by getInstense, created on first use.
     */
    private static LogUtil jlog = null;
    private static final String JAMES = "@平常测试@ ";

    /**
     * Fixed at VERBOSE, so every level check below passes and only isDebug decides whether output
     * appears.
     */
    private static final int logLevel = Log.VERBOSE;
    /**
     * Maps each class name to a single LogUtil, filled on demand by getLogger.
     */
    private static Hashtable<String, LogUtil> sLoggerTable = new Hashtable<String, LogUtil>();
    private String mClassName;
    public final static String tag = "[DEBUG]";

    /**
     * 是否为debug模式
     */
    public static boolean isDebug = false;


    // Get a logger Object for a class
    private LogUtil(String className) {
        mClassName = className;
    }

    private static LogUtil getLogger(String className) {
        LogUtil classLogger = sLoggerTable.get(className);
        if (classLogger == null) {
            classLogger = new LogUtil(className);
            sLoggerTable.put(className, classLogger);
        }
        return classLogger;
    }

    public static LogUtil getInstense() {
        if (jlog == null) {
            jlog = new LogUtil(JAMES);
        }
        return jlog;
    }

    // Get name of calling method.
    private String getFunctionName() {
        // The stack includes frames of the stack walk itself. Native frames, Thread's own frames
        // and this class's frames are skipped, so the first remaining frame is the code that
        // called the log method.
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts == null) {
            return null;
        }
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (st.getClassName().equals(this.getClass().getName())) {
                continue;
            }
            // For example: "@平常测试@ [ main: MainActivity.java:42 onCreate ]".
            return mClassName + "[ " + Thread.currentThread().getName()
                    + ": " + st.getFileName() + ":" + st.getLineNumber() + " "
                    + st.getMethodName() + " ]";
        }
        // Reached only if every frame was skipped; callers then log the bare message.
        return null;
    }

    // The following methods log only in debug mode, prefixed with the caller's location.


    public void i(Object msg) {
        if(!isDebug){
            return;
        }
        // i, d, v and w share this shape: the debug gate, a level check, then the message with the
        // caller prefix, or bare if no caller frame was found.
        if (logLevel <= Log.INFO) {
            String name = getFunctionName();
            if (name != null) {
                Log.i(tag, name + " - " + msg);
            } else {
                Log.i(tag, msg.toString());
            }
        }
    }

    public void d(Object msg) {
        if(!isDebug){
            return;
        }
        if (logLevel <= Log.DEBUG) {
            String name = getFunctionName();
            if (name != null) {
                Log.d(tag, name + " - " + msg);
            } else {
                Log.d(tag, msg.toString());
            }
        }
    }

    public void v(Object msg) {
        if(!isDebug){
            return;
        }
        if (logLevel <= Log.VERBOSE) {
            String name = getFunctionName();
            if (name != null) {
                Log.v(tag, name + " - " + msg);
            } else {
                Log.v(tag, msg.toString());
            }
        }
    }

    public void w(Object msg) {
        if(!isDebug){
            return;
        }
        if (logLevel <= Log.WARN) {
            String name = getFunctionName();
            if (name != null) {
                Log.w(tag, name + " - " + msg);
            } else {
                Log.w(tag, msg.toString());
            }
        }
    }

    /**
     * 以警告级别记录日志
     *
     * @param msg
     */
    public static void errer(String msg) {
        // Routed through warnInfo with the JAMES tag, so it logs at warning level despite its
        // name, and empty messages are dropped.
        warnInfo(JAMES, msg);
    }

    /**
     * Static and not gated by isDebug, so it always logs. Passing an Exception picks the more
     * specific e(Exception), which is gated; only other Throwables land here.
     */
    public static void e(Throwable throwable) {
        Log.e(tag, "", throwable);
    }

    public void e(Object msg) {
        String longData = String.valueOf(msg);
        long strLength = longData.length();
        // Messages longer than 3 * 1024 = 3072 characters are cut into pieces, each logged as its
        // own entry.
        int segmentSize = 3 * 1024;


        if (!isDebug)
            return;
        String name = getFunctionName();
        if (name != null) {

            if(strLength<=segmentSize){

                Log.e(tag, name + " - " + unicodeToUTF_8(String.valueOf(msg)));
            }else{
                // A 7000-character message logs pieces of 3072 and 3072 characters, then the
                // remaining 856 after the loop. Each piece is unescaped separately.
                while (String.valueOf(msg).length() > segmentSize ) {
                //截取指定长度字符的子串
                String logConten = String.valueOf(msg).substring(0, segmentSize);
                Log.e(tag, name + " - " + unicodeToUTF_8(logConten));
                msg = String.valueOf(msg).substring(segmentSize);
                }
                Log.e(tag, name + " - " + unicodeToUTF_8(String.valueOf(msg)));
            }
        } else {
            // Without a caller frame the whole message goes out as one entry, unsplit.
            Log.e(tag, unicodeToUTF_8(String.valueOf(msg)));

        }
    }

    public static void warnInfo(String tag, String msg) {

        // Here tag is the parameter, which shadows the class's tag field.
        if (!isDebug || TextUtils.isEmpty(msg))
            return;
        Log.w(tag, msg);
    }

    public void e(Exception ex) {
        if (!isDebug)
            return;
        Log.e(tag, "error", ex);
    }

    public void e(String message, Throwable throwable) {
        if (!isDebug)
            return;
        String functionName = getFunctionName();
        String fullMmessage = "{Thread:" + Thread.currentThread().getName()
                + "}[" + mClassName + functionName + ":] " + message + "\n";
        Log.e(tag, fullMmessage, throwable);
    }

    // 将字符串中的 \\uXXXX 转义还原为对应字符
    public static String unicodeToUTF_8(String txt)
    { if(txt == null){

        return null;
    }
        // Prints the raw input to standard output on every call, whatever isDebug says.
        System.out.println("src: " +txt);
        StringBuilder retBuf = new StringBuilder();
        int maxLoop = txt.length();
        for (int i = 0; i < maxLoop; i++)
        {
            char ch = txt.charAt(i);
            if ((i + 6 <= maxLoop) && ch == '\\' && txt.charAt(i + 1) == 'u')
            {
                String theUnicode = txt.substring(i + 2, i + 6);
                int value = 0;
                try
                {
                    value = Integer.parseInt(theUnicode, 16); retBuf.append((char) value);
                    i = i + 5;
                } catch (NumberFormatException nfe)
                { nfe.fillInStackTrace();
                    retBuf.append(ch);
                }
            } else
            { retBuf.append(txt.charAt(i));
            }
        }
        return retBuf.toString();
    }
}
