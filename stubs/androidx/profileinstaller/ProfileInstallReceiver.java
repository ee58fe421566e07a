package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

import app.util.TypedHolder;

/**
 * Stand-in for the profile installer's broadcast receiver, which the host calls. It handles only
 * the skip-file action: operation "WRITE_SKIP_FILE" writes the skip file in the app's files and
 * "DELETE_SKIP_FILE" deletes it. The outcome is reported through a TypedHolder holding this
 * receiver: result 10 or 11 on success, 7 with the exception on an I/O failure.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {

    public static final String ACTION_SKIP_FILE = "androidx.profileinstaller.action.SKIP_FILE";
    public static final String EXTRA_SKIP_FILE_OPERATION = "EXTRA_SKIP_FILE_OPERATION";
    public static final String SKIP_FILE_NAME = "profileinstaller_skip_file";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the skip-file action is handled here; the library receiver also handles other
        // actions, such as installing a profile.
        if (intent == null || !ACTION_SKIP_FILE.equals(intent.getAction())) {
            return;
        }
        String operation = intent.getStringExtra(EXTRA_SKIP_FILE_OPERATION);
        File skipFile = new File(context.getFilesDir(), SKIP_FILE_NAME);
        TypedHolder diagnostics = new TypedHolder(this, 10);
        if ("WRITE_SKIP_FILE".equals(operation)) {
            try {
                skipFile.createNewFile();
                diagnostics.onResult(10, null);
            } catch (IOException e) {
                diagnostics.onResult(7, e);
            }
        } else if ("DELETE_SKIP_FILE".equals(operation)) {
            skipFile.delete();
            diagnostics.onResult(11, null);
        }
    }
}
