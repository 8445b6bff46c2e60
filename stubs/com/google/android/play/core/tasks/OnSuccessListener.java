// Stand-in for Play Core 1.x's success listener (Play Core 1.x is not served here). The served Play
// libraries return Play services tasks, so this listener is one of theirs.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> extends com.google.android.gms.tasks.OnSuccessListener<ResultT> {
    @Override
    void onSuccess(ResultT result);
}
