/*
 * Routes a TypefaceResult according to kind. Kind 0 hands it to the FontCallbackHandler held in
 * payload. Any other kind treats payload as a key and notifies every callback queued under that
 * key in TypefaceLoader.PENDING. Both branches of onResult cast the result to TypefaceResult.
 */
package app.util;

import callback.ResultCallback;

import collection.KeyedMap;

import data.FontCallbackHandler;

import java.util.ArrayList;

public final class ResultDispatcher implements ResultCallback  {
  public final int kind;
  public final Object payload;

  public ResultDispatcher(int kind, Object payload){
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void onResult(Object result) {
    switch (kind) {
      case 0:
        dispatch((TypefaceResult) result);
        return;
      default:
        dispatch((TypefaceResult) result);
        return;
    }
  }

  public final void dispatch(TypefaceResult result) {
    switch (kind){
      case 0:
        {
          TypefaceResult typefaceResult = result;
          if (result == null) {
            // A null result becomes error code -3, the same code TypefaceLoader returns when no
            // typeface is built.
            typefaceResult = new TypefaceResult(-3);
          }
          ((FontCallbackHandler) payload).deliver(typefaceResult);
          return;
        }
      default:
        {
          ArrayList list;
          synchronized (TypefaceLoader.LOCK) {
            KeyedMap pending = TypefaceLoader.PENDING;
            list = (ArrayList) pending.getOrDefault((String) this.payload, null);
            if (list == null) {
              return;
            }
            // Removing the entry under the lock means each queued callback is notified once; a
            // later result for the same key finds no list and returns.
            pending.remove((String) this.payload);
          }
          // Notify the waiting callbacks outside the lock
          for (int i = 0; i < list.size(); i++) {
            ((ResultCallback) list.get(i)).onResult(result);
          }
          return;
        }
    }
  }
}
