/*
 * Packs one of many small tasks into four Object fields and picks which to run by mode, so one
 * Runnable type can be posted to handlers, executors or the view animation queue. Each mode casts
 * target, source and arg to the types it needs, so callers must fill them to match the mode or run
 * throws ClassCastException. Mode 2 runs a Callable and posts a new instance in mode 1 to a
 * Handler to deliver the result. Mode 13 reposts itself each animation frame until a scroller
 * finishes. Mode 9, built by its own constructor, loads stored ad settings into a store under that
 * store's lock.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DefaultSpecialEffectsController.SpecialEffectsInfo;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;

import logging.AdLogger;
import ads.AdSettingsStore;

import app.reader.ui.RequestErrorListener;

import async.SettableResult;

import behavior.ScrollingHeaderBehavior;


import callback.ResultCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.sj;
import com.google.android.material.appbar.AppBarLayout;

import compat.TypefaceHolder;

import data.BibleDatabase;
import data.TypefaceCallback;
import data.QueryCallback;
import data.WorkKey;

import future.ListenableResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import lifecycle.CallbackFragment;

import net.NetworkPolicies;

import network.HttpRequest;
import network.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import panel.PanelController;

import query.QueryGenerator;


import runtime.Services;

import view.ViewAnimations;

import app.overlay.AudioPlayer;
import web.CookieHelper;

import webview.CookieSignalTask;

import work.WorkProcessor;
import work.WorkScheduler;
import work.WorkToken;

// Runs one of several tasks, chosen by mode.
public final class AsyncDispatch implements Runnable
{
  /**
   * Selects the switch branch in run; any value not handled there falls to the default branch,
   * which attaches a panel.
   */
  public final int mode;
  public final Object target;
  public final Object source;
  public final Object arg;


  /**
   * Takes the three objects in target, source, arg order.
   */
  public AsyncDispatch(Object target, Object source, Object arg, int mode){
    this.mode = mode;
    this.target = target;
    this.source = source;
    this.arg = arg;
  }

  /**
   * Takes the objects in source, arg, target order, so callers must match this order rather than
   * the first constructor's.
   */
  public AsyncDispatch(Object source, Object arg, Object target, int mode, int marker){
    this.mode = mode;
    this.source = source;
    this.arg = arg;
    this.target = target;
  }

  /**
   * Builds a mode 9 task: the store goes in source and the context in arg, as loadAdSettings
   * expects.
   */
  public AsyncDispatch(AdSettingsStore store, Context context){
    this.mode = 9;
    this.source = store;
    this.arg = context;
    this.target = "admob";
  }

  // Reads the stored ad settings into the store.
  private final void loadAdSettings()
  {
    AdSettingsStore store = (AdSettingsStore) source;
    Context context = (Context) arg;
    // Mode 0 opens the preference file as private to this app.
    SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Every field is written while holding store.lock, so code that also takes the lock never sees
    // a half-loaded store.
    synchronized (store.lock) {
      store.preferences = sharedPreferences;
      store.editor = editor;
      if (Build.VERSION.SDK_INT >= 23) {
        NetworkPolicies.check(NetworkSecurityPolicy.getInstance());
      }
      // Each read passes the store's current value as the default, so a missing key leaves that
      // field as it was.
      store.useHttps = store.preferences.getBoolean("use_https", store.useHttps);
      store.contentUrlOptedOut = store.preferences.getBoolean("content_url_opted_out", store.contentUrlOptedOut);
      store.contentUrlHashes = store.preferences.getString("content_url_hashes", store.contentUrlHashes);
      store.gadIdless = store.preferences.getBoolean("gad_idless", store.gadIdless);
      store.contentVerticalOptedOut = store.preferences.getBoolean("content_vertical_opted_out", store.contentVerticalOptedOut);
      store.contentVerticalHashes = store.preferences.getString("content_vertical_hashes", store.contentVerticalHashes);
      store.versionCode = store.preferences.getInt("version_code", store.versionCode);
      // The JSON text and its timestamp default to fields e and f of the current appSettings, and
      // together they replace it with a new hr.
      String appSettingsJson = store.preferences.getString("app_settings_json", store.appSettings.e);
      long appSettingsLastUpdate = store.preferences.getLong("app_settings_last_update_ms", store.appSettings.f);
      store.appSettings = new hr(appSettingsJson, appSettingsLastUpdate);
      store.appLastBackgroundTimeMs = store.preferences.getLong("app_last_background_time_ms", store.appLastBackgroundTimeMs);
      store.requestInSessionCount = store.preferences.getInt("request_in_session_count", store.requestInSessionCount);
      store.firstAdRequestTimeMs = store.preferences.getLong("first_ad_req_time_ms", store.firstAdRequestTimeMs);
      store.neverPoolSlots = store.preferences.getStringSet("never_pool_slots", store.neverPoolSlots);
      store.displayCutout = store.preferences.getString("display_cutout", store.displayCutout);
      store.appMeasurementNpa = store.preferences.getInt("app_measurement_npa", store.appMeasurementNpa);
      store.sdAppMeasureNpa = store.preferences.getInt("sd_app_measure_npa", store.sdAppMeasureNpa);
      store.sdAppMeasureNpaTs = store.preferences.getLong("sd_app_measure_npa_ts", store.sdAppMeasureNpaTs);
      store.inspectorInfo = store.preferences.getString("inspector_info", store.inspectorInfo);
      store.linkedDevice = store.preferences.getBoolean("linked_device", store.linkedDevice);
      store.linkedAdUnit = store.preferences.getString("linked_ad_unit", store.linkedAdUnit);
      store.gdprApplies = store.preferences.getString("IABTCF_gdprApplies", store.gdprApplies);
      store.purposeConsents = store.preferences.getString("IABTCF_PurposeConsents", store.purposeConsents);
      store.tcString = store.preferences.getString("IABTCF_TCString", store.tcString);
      store.consentForCookies = store.preferences.getInt("gad_has_consent_for_cookies", store.consentForCookies);
      try {
        // A missing key parses "{}" to an empty object; malformed JSON is logged and the previous
        // value is kept.
        store.nativeAdvancedSettings = new JSONObject(store.preferences.getString("native_advanced_settings", "{}"));
      } catch (JSONException e) {
        AdLogger.logException("Could not convert native advanced settings to json object", e);
      }
      // Called last and still under the lock, once every field above is set.
      store.notifySettingsLoaded();
    }
  }

  @Override
  public final void run()
  {
    switch (mode){
      case 0:
        {
          TypefaceHolder holder = (TypefaceHolder) source;
          Typeface t = (Typeface) arg;
          TypefaceCallback callback = (TypefaceCallback) holder.callback;
          // With no callback set, the typeface is simply dropped.
          if (callback != null)
            callback.applyTypeface(t);
          return;
        }
      case 1:
        ((ResultCallback) source).onResult(arg);
        return;
      case 2:
        {
          Object result = null;
          try {
            // Any exception from call is swallowed, so the callback then receives null.
            result = ((Callable<?>) source).call();
          } catch (Exception unused) {}
          ((Handler) (target)).post(new AsyncDispatch(this, (ResultCallback) arg, result, 1));
          return;
        }
      case 3:
        {
          List awaitingOperations = (List) source;
          Operation operation = (Operation) arg;

          // The contains check and the removal make a repeated run for the same operation do
          // nothing.
          if (awaitingOperations.contains(operation)) {
            awaitingOperations.remove(operation);
            View view = operation.mFragment.mView;
            Operation.State.applyState(operation.mFinalState, view);
          }
          return;
        }
      case 4:
        {
          ((SpecialEffectsInfo) source).completeSpecialEffect();
          // Level 2 is Log.VERBOSE; the effect is completed whether or not logging is on.
          if (FragmentManager.isLoggingEnabled(2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Transition for operation ");
            sb.append(arg);
            sb.append("has completed");
            Log.v("FragmentManager", sb.toString());
          }
          return;
        }
      case 5:
        {
          // Starts as true, so an interrupted or failed future still reports that rescheduling is
          // needed.
          boolean needsReschedule = true;
          try {
            needsReschedule = (Boolean) ((SettableResult) (ListenableResult) target).get();
          } catch (InterruptedException | ExecutionException unused) {
          }
          ((WorkProcessor) source).onExecuted((WorkKey) arg, needsReschedule);
          return;
        }
      case 6:
        ((WorkScheduler) source).processor.startWork((WorkToken) arg, (BibleDatabase) target);
        return;
      case 7:
        {
          HttpRequest request = (HttpRequest) source;
          HttpResponse response = (HttpResponse) arg;
          // Runs before either outcome is delivered.
          request.prepareDelivery();
          if (response.error == null) {
            request.deliverResponse(response.result);
          } else {
            RequestErrorListener errorListener;
            // The listener is read under the request's lock but called after releasing it.
            synchronized (request.lock) {
              errorListener = request.errorListener;
            }
            if (errorListener != null) {
              errorListener.owner.onRequestFailed();
            }
          }
          // An intermediate response only adds a marker and leaves the request open; otherwise the
          // request is finished with "done".
          if (response.intermediate) {
            request.addMarker("intermediate-response");
          } else {
            request.finish("done");
          }
          // The optional Runnable in target runs last, after delivery and finishing.
          Runnable onDelivered = (Runnable) target;
          if (onDelivered != null) {
            onDelivered.run();
          }
          return;
        }
      case 8:
        {
          AudioPlayer audioPlayer = ((AudioPlayer) source);
          String str = (String) arg;
          Map map = (Map) target;

          // If no listener is set, the event string and map are not passed on.
          sj listener = (ou) audioPlayer.listener;
          if (listener != null) {
            listener.a(str, map);
          }
          return;
        }
      case 9:
        loadAdSettings();
        return;
      case 10:
        {
          CookieSignalTask task = (CookieSignalTask) source;
          Bundle bundle = (Bundle) arg;
          QueryCallback queryCallback = (QueryCallback) target;
          // A null cookie manager makes accept_3p_cookie false.
          CookieHelper cookieHelper = Services.instance.cookieHelper;
          Context context = task.context;
          CookieManager manager = cookieHelper.getCookieManager(context);
          bundle.putBoolean("accept_3p_cookie", manager != null ? manager.acceptThirdPartyCookies(task.webView) : false);
          AdRequest.Builder requestBuilder = new AdRequest.Builder(29);
          // The bundle, now carrying the cookie flag, becomes the request extras handed to
          // QueryGenerator with the callback.
          requestBuilder.putExtras(bundle);
          QueryGenerator.generate(context, new AdRequest(requestBuilder), queryCallback);
          return;
        }
      case 11:
        // Mode 11 does nothing.
        return;
      case 12:
        {
          CallbackFragment fragment = (CallbackFragment) target;
          LifecycleCallback callback = (LifecycleCallback) source;
          // Replays lifecycle calls up to the fragment's state: above 0 calls c with the saved
          // bundle under key arg (or null), from 2 also f, from 3 also d, from 4 also g; for
          // example, state 3 calls c, f and d but not g.
          if (fragment.state > 0) {
            Bundle savedState = fragment.savedState;
            callback.c(savedState != null ? savedState.getBundle((String) arg) : null);
          }
          if (fragment.state >= 2) {
            callback.f();
          }
          if (fragment.state >= 3) {
            callback.d();
          }
          if (fragment.state >= 4) {
            callback.g();
          }
          return;
        }
      case 13:
        {
          View view = (View) arg;
          // A null view or a null scroller ends the task without reposting.
          if (view != null) {
            ScrollingHeaderBehavior headerBehavior = (ScrollingHeaderBehavior) target;
            OverScroller overScroller = headerBehavior.scroller;
            if (overScroller != null) {
              CoordinatorLayout coordinatorLayout = (CoordinatorLayout) source;
              // Once the scroller has finished, the closing calls on the behavior and app bar run
              // once and the loop stops.
              if (!overScroller.computeScrollOffset()) {
                AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                AppBarLayout appBarLayout = (AppBarLayout) view;
                baseBehavior.C(coordinatorLayout, appBarLayout);
                if (appBarLayout.s) {
                  appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
                }
                return;
              }
              // While scrolling, the current Y is applied as the header offset and the task
              // reposts itself for the next frame.
              int currY = headerBehavior.scroller.getCurrY();
              headerBehavior.applyOffset(coordinatorLayout, view, currY);
              ViewAnimations.postOnAnimation(view, this);
            }
          }
          return;
        }
      default:
        ((PanelController) target).attach((View) source, (FrameLayout) arg);
        return;
    }
  }
}
