package app.media.upload;

import Dz.f_2;

import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Every method that takes a Continuation suspends; only getUploadState returns directly.
 */
public interface MediaUploadApi {
    f_2 getUploadState ();
    
    Object uploadMedia (Uri uri, boolean required, int maxSizeMB, Continuation continuation);
    
    Object cancelUpload (Continuation continuation);
    
    Object clearUploads (Continuation continuation);
    Object getUploadUrl (String fileName, Continuation continuation);
}
