/*
 * Deletes a take's file only when AudioUtils.isNotEmpty accepts the path.
 */
package com.altadex.wyxg.app.record;

import java.io.File;

/**
 * Files of the first recorder.
 */
public class RecordFileUtils {
    /** Removes a failed or too short take. */
    public static void cleanUp(String path) {
        if (AudioUtils.isNotEmpty(path)) {
            // The result of delete is ignored, so a missing file or a failed delete passes
            // silently.
            new File(path).delete();
        }
    }
}
