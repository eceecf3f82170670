/*
 * Keeps a time-stamped app log in files/log/app.log and sends it to the log server. writeLog
 * stamps a message when called and hands the write to the disk executor, where append cuts the
 * file once it is over MAX_SIZE. uploadLog renames the file to app.log.up, so lines written during
 * the send start a new app.log. A reply whose body code is 200 deletes the renamed file; any other
 * reply or a failure puts it back in front of the newer lines through restore. The uploading flag
 * keeps a second upload from starting until the first reply has been handled.
 */
package com.talrera.service;

import android.app.Activity;
import android.content.Context;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.LogUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's own log: lines with a time stamp appended to files/log/app.log (cut back once it is
 * larger than MAX_SIZE), sent to the log server after a login.
 */
public class LogService {
    /**
     * The check runs before each write, so the file can reach 2,097,152 bytes plus one line before
     * it is cut.
     */
    private static final long MAX_SIZE = 2 * 1024 * 1024;
    private static final String DIR = "log";
    private static final String FILE = "app.log";
    /** True while an upload's reply is awaited; read and written on the disk thread only. */
    private static volatile boolean uploading;

    public static void writeLog(Context context, final String msg) {
        // The application context keeps the queued disk task from holding an activity; with
        // neither context nothing is logged.
        final Context app = context == null ? App.mContext : context.getApplicationContext();
        if (app == null) return;
        final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date())
                + " " + msg + "\n";
        AppExecutors.diskIO().execute(() -> append(app, line));
    }

    public static void writeLogx(String msg) {
        writeLog(App.mContext, msg);
    }

    /**
     * Sends the log file with the user's id; the file starts again once the server has it.
     */
    public static void uploadLog(Activity activity) {
        if (App.logRetrofit == null) return;
        final Context app = activity == null ? App.mContext : activity.getApplicationContext();
        AppExecutors.diskIO().execute(() -> {
            final File file = logFile(app);
            // Nothing is sent while a reply is pending, or when there is no log or it is empty.
            if (uploading || !file.isFile() || file.length() == 0) return;
            final File sending = new File(file.getParentFile(), FILE + ".up");
            // When the rename fails nothing is sent and the flag stays clear.
            if (!file.renameTo(sending)) return;
            uploading = true;
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), sending);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", Account.curUid() + "_" + FILE, body);
            App.logRetrofit.create(LogApi.class)
                    .upload(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Account.curUid())), part)
                    .enqueue(new Callback<BaseEntity<Object>>() {
                        @Override
                        public void onResponse(Call<BaseEntity<Object>> call, Response<BaseEntity<Object>> response) {
                            BaseEntity<Object> entity = response.body();
                            // Success is judged by the body's code, not the HTTP status; an HTTP
                            // error gives no body and the log is restored.
                            if (entity != null && entity.code == 200) {
                                // The cleanup runs on the disk executor like the other file work,
                                // and the flag is cleared only after the file is dealt with.
                                AppExecutors.diskIO().execute(() -> {
                                    sending.delete();
                                    uploading = false;
                                });
                            } else {
                                AppExecutors.diskIO().execute(() -> {
                                    restore(app, sending);
                                    uploading = false;
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseEntity<Object>> call, Throwable t) {
                            LogUtil.d("uploadLog: " + t);
                            AppExecutors.diskIO().execute(() -> {
                                restore(app, sending);
                                uploading = false;
                            });
                        }
                    });
        });
    }

    interface LogApi {
        @Multipart
        @POST("upload")
        Call<BaseEntity<Object>> upload(@Part("userId") RequestBody userId, @Part MultipartBody.Part file);
    }

    private static File logFile(Context context) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, FILE);
    }

    private static void append(Context context, String line) {
        File file = logFile(context);
        // The whole file is deleted, not trimmed, so every older line is lost.
        if (file.length() > MAX_SIZE) file.delete();
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts an unsent upload back in front of what was written since.
     */
    private static void restore(Context context, File sending) {
        File file = logFile(context);
        // A new app.log written during the send is copied after the unsent lines, keeping the
        // older lines first.
        if (file.exists()) {
            try (java.io.InputStream in = new java.io.FileInputStream(file);
                 java.io.OutputStream out = new java.io.FileOutputStream(sending, true)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                e.printStackTrace();
                // On a copy error both files are left as they are.
                return;
            }
            file.delete();
        }
        // With no new app.log, the unsent file simply takes its name again.
        sending.renameTo(file);
    }
}
