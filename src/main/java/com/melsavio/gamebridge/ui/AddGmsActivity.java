/*
 * Guides the user through getting the addon, installing Google services inside the virtual
 * environment, granting their permissions and signing in, switching among four layouts and a
 * loading spinner. refreshState picks the layout from the addonInstalled, gmsInstalled and
 * forceLogin flags. startInstallation drives the steps: the install runs as a VUiKit deferred
 * task, then the permission requests, which each wait on a ConditionVariable until their dialog
 * answers, then checkSignIn, with each done callback re-entering the chain. A package receiver
 * resets the flags when the addon is added or removed. Sign-in launches a separate app; onPause
 * and onResume detect the return from it and either refresh or relaunch sign-in.
 */
package com.melsavio.gamebridge.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.melsavio.gameassistant.standalone.R;
import com.melsavio.gamebridge.utils.AddonHelper;
import com.melsavio.gamebridge.utils.VUiKit;
import com.melsavio.supreme.GmsSupport;
import com.melsavio.supreme.client.core.VirtualCore;
import com.melsavio.supreme.client.ipc.VActivityManager;
import com.melsavio.supreme.client.ipc.VPackageManager;
import com.melsavio.supreme.helper.VLog;
import com.melsavio.supreme.helper.compat.PermissionCompat;
import com.melsavio.supreme.remote.InstallOptions;

import java.io.File;

public class AddGmsActivity extends Activity implements View.OnClickListener {

    /**
     * Set by BackHomeActivity when a login fails, and read and cleared in onResume, so one failure
     * yields one delayed sign-in relaunch.
     */
    public static boolean retryGoogleLogin = false;
    /**
     * Intent extra key; when it is true, refreshState ignores an existing install and goes through
     * the install path again until checkSignIn clears forceLogin.
     */
    public static String forceLoginExtra = "EXTRA_FORCE_LOGIN";
    private static final String TAG = "AddGmsActivity";
    private View gmsDownloadLayout;
    private View loadingLayout;
    private View gmsSigninLayout;
    private View completeLayout;
    private View loadingAnimationView;
    private MyInstalledReceiver mInstalledReceiver;
    private TextView gmsDownloadButton;
    private boolean addonInstalled = false;
    private boolean gmsInstalled = false;
    /**
     * When true, startInstallation installs again even if the services are present, and
     * installGApps first kills all virtual apps; onInstallDone clears it.
     */
    private boolean pendingReinstall = false;
    /**
     * While true, onBackPressed is ignored so the user cannot leave during a deferred install or
     * permission step.
     */
    private boolean operationInProgress = false;
    /**
     * Guards startSignIn against a second launch; it stays true until onResume sees a return after
     * a pause.
     */
    private boolean signInStarted = false;
    /**
     * Records that the activity went to the background after sign-in launched, so onResume reacts
     * only to a real return and not to the first resume.
     */
    private boolean pausedDuringSignIn = false;
    private boolean forceLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_gms_activity);
        initViews();
    }

    private void initViews() {
        gmsDownloadLayout = findViewById(R.id.gms_download_layout);
        TextView textView = (TextView) findViewById(R.id.gms_download_title_txt);
        textView.setText(getResources()
                .getString(R.string.gms_download_add_on));

        textView = (TextView) findViewById(R.id.gms_download_gms_txt);
        textView.setText(getResources().getString(
                R.string.add_plugin));

        gmsDownloadButton = ((TextView) findViewById(R.id.gms_download_btn));
        gmsDownloadButton.setOnClickListener(this);

        loadingLayout = findViewById(R.id.loading_layout);
        loadingAnimationView = findViewById(R.id.loading_animation_view);
        completeLayout = findViewById(R.id.complete_layout);
        findViewById(R.id.complete_close).setOnClickListener(this);

        gmsSigninLayout = findViewById(R.id.gms_signin_layout);

        findViewById(R.id.gms_signin_btn).setOnClickListener(this);

        final Intent intent = getIntent();
        // A missing intent or a missing extra both leave forceLogin false.
        forceLogin = (intent != null && intent.getBooleanExtra(forceLoginExtra, false));


        int addonState = AddonHelper.getAddonState();
        // An outdated addon only changes the button text; addonInstalled stays false below, so the
        // download layout is still shown.
        if (addonState == AddonHelper.STATE_OLD_VERSION) {
            gmsDownloadButton.setText(R.string.update_plugin);
        }
        addonInstalled = addonState == AddonHelper.STATE_NORMAL;
        // Services installed without a current addon are removed, so gmsInstalled starts false and
        // the download layout appears.
        if (!addonInstalled && GmsSupport.isInstalledGoogleService()) {
            GmsSupport.uninstallGApps();
        }
        if (addonInstalled && GmsSupport.isInstalledGoogleService()) {
            gmsInstalled = true;
        }
        // May start installation at once, before the receiver below is registered.
        refreshState();

        // Registered here and unregistered in onDestroy.
        mInstalledReceiver = new MyInstalledReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("package");
        registerReceiver(mInstalledReceiver, filter);
    }

    /**
     * Hides every layout, then shows one or starts work. Example: addon normal, services absent,
     * so gmsInstalled is false and addonInstalled is true, which leads to startInstallation.
     */
    private void refreshState() {
        gmsDownloadLayout.setVisibility(View.GONE);
        completeLayout.setVisibility(View.GONE);
        gmsSigninLayout.setVisibility(View.GONE);
        // startInstallation shows the loading view again right after this hide.
        hideLoading();
        if (gmsInstalled && !forceLogin) {

            // An empty account name counts as not signed in.
            if (TextUtils.isEmpty(GmsSupport.getGoogleAccount())) {
                gmsSigninLayout.setVisibility(View.VISIBLE);
            } else {
                completeLayout.setVisibility(View.VISIBLE);
            }

        } else if (!addonInstalled) {
            gmsDownloadLayout.setVisibility(View.VISIBLE);
        } else {
            startInstallation();

        }
    }


    /**
     * Three-way step re-entered after each stage: install if the services are missing or a
     * reinstall is pending, else request any denied permissions, else check sign-in.
     */
    private void startInstallation() {
        showLoading();

        if (!GmsSupport.isInstalledGoogleService() || pendingReinstall) {
            operationInProgress = true;

            // installGApps is the deferred task and onInstallDone its done callback, which
            // re-enters this method to reach the permission stage.
            VUiKit.defer().when(this::installGApps).done(this::onInstallDone);
        } else if (hasPendingPermissions("com.google.android.gms") || hasPendingPermissions("com.android.vending")) {
            operationInProgress = true;
            VUiKit.defer().when(() -> requestPermissions()).done(this::onPermissionsGranted);


        } else
            checkSignIn();
    }

    /**
     * The sign-in package is installed together with the services, so the later launchApp call can
     * find it.
     */
    private void installGApps() {
        if (pendingReinstall)
            VirtualCore.get().killAllApps();
        GmsSupport.installGApps(0);
        installSigninPackage();
    }

    /**
     * pendingReinstall must be cleared before re-entering startInstallation; otherwise the first
     * branch would match again and install in a loop.
     */
    private void onInstallDone(Void __) {
        pendingReinstall = false;
        operationInProgress = false;
        startInstallation();
    }

    /**
     * Runs the two requests one after the other; each blocks until its dialog is answered, so the
     * vending request waits for the gms one.
     */
    private void requestPermissions() {
        requestGmsPermissions();
        requestVendingPermissions();
    }

    /**
     * The grant outcome is not consulted here; sign-in checking follows either way.
     */
    private void onPermissionsGranted(Void result) {
        operationInProgress = false;
        checkSignIn();
    }

    /**
     * Clearing forceLogin and marking the services installed lets a later refreshState show the
     * sign-in or complete layout instead of installing again.
     */
    private void checkSignIn() {
        forceLogin = false;
        gmsInstalled = true;

        if (TextUtils.isEmpty(GmsSupport.getGoogleAccount())) {
            startSignIn();
        } else {
            refreshState();
        }

    }

    /**
     * The isRunInExtProcess result is passed to getDeniedPermissions as its granted flag; a null
     * or empty result means nothing is pending.
     */
    private boolean hasPendingPermissions(String pkg) {
        boolean granted = VirtualCore.get().isRunInExtProcess(pkg);
        String[] requestedPermissions = VPackageManager.get().getRequestedPermissions(pkg);
        String[] perms = PermissionCompat.getDeniedPermissions(requestedPermissions, granted);
        return perms != null && perms.length > 0;
    }

    private void requestGmsPermissions() {
        boolean granted = VirtualCore.get().isRunInExtProcess("com.google.android.gms");
        String[] requestedPermissions = VPackageManager.get().getRequestedPermissions("com.google.android.gms");
        String[] perms = PermissionCompat.getDeniedPermissions(requestedPermissions, granted);
        if (perms != null && perms.length > 0) {
            // A new ConditionVariable starts closed, so block() below waits until the result
            // callback opens it.
            ConditionVariable block = new ConditionVariable();
            PermissionCompat.requestPermissions(AddGmsActivity.this, granted, perms,
                    (requestCode, permissions, grantResults) ->
                            onGmsPermissionResult(block, requestCode, permissions, grantResults)
            );
            // Wait until the permission request has been answered
            block.block();
        }
    }

    /**
     * The finally block opens the condition even if verifyPermissions throws, so the waiting
     * request never stays blocked.
     */
    private static boolean onGmsPermissionResult(ConditionVariable block, int requestCode, String[] permissions, int[] grantResults) {
        try {
            return PermissionCompat.verifyPermissions(grantResults);
        } finally {
            block.open();
        }
    }

    private void requestVendingPermissions() {
        boolean granted = VirtualCore.get().isRunInExtProcess("com.android.vending");
        String[] requestedPermissions = VPackageManager.get().getRequestedPermissions("com.android.vending");
        String[] perms = PermissionCompat.getDeniedPermissions(requestedPermissions, granted);
        if (perms != null && perms.length > 0) {
            ConditionVariable block = new ConditionVariable();
            PermissionCompat.requestPermissions(AddGmsActivity.this, granted, perms,
                    (requestCode, permissions, grantResults) ->
                            onVendingPermissionResult(block, requestCode, permissions, grantResults)
            );
            // Wait until the permission request has been answered
            block.block();
        }
    }

    /**
     * Same as onGmsPermissionResult, for the vending request: the finally block always releases
     * the waiting thread.
     */
    private static boolean onVendingPermissionResult(ConditionVariable block, int requestCode, String[] permissions, int[] grantResults) {
        try {
            return PermissionCompat.verifyPermissions(grantResults);
        } finally {
            block.open();
        }
    }

    /**
     * One full turn about the view's centre (pivot 0.5 relative to itself) every 1800 ms, repeated
     * without end at constant speed.
     */
    private Animation createSpinAnimation() {

        // 创建动画
        Animation anim = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Keeps the last transform applied when the animation is cancelled or ends.
        anim.setFillAfter(true);
        anim.setDuration(1800);
        anim.setRepeatCount(Animation.INFINITE);// 设置重复次数
        anim.setInterpolator(new LinearInterpolator());// 不停顿
        return anim;
    }

    /**
     * Hides all three content layouts first, so only the spinner is visible while work runs.
     */
    private void showLoading() {
        gmsDownloadLayout.setVisibility(View.GONE);
        completeLayout.setVisibility(View.GONE);
        gmsSigninLayout.setVisibility(View.GONE);
        loadingAnimationView.startAnimation(createSpinAnimation());
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The animation is null if showLoading never ran, hence the check before cancelling.
     */
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        Animation anim = loadingAnimationView.getAnimation();
        if (anim != null)
            anim.cancel();
    }

    /**
     * Keeps the flags in step with installs and removals of the addon package; other packages are
     * ignored.
     */
    public class MyInstalledReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED)) {
                String packageName = intent.getData().getSchemeSpecificPart();
                if (TextUtils.equals(packageName, VirtualCore.getConfig().getAddonPackageName())) {
                    // A removal that is part of an update is skipped, so the layout does not
                    // switch to download; the later ACTION_PACKAGE_ADDED handles the new version.
                    boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                    if (replacing) {
                        return;
                    }
                    addonInstalled = false;
                    // Without the addon the services count as missing too, so refreshState shows
                    // the download layout.
                    gmsInstalled = false;
                    refreshState();
                }
            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                String packageName = intent.getData().getSchemeSpecificPart();
                if (TextUtils.equals(packageName, VirtualCore.getConfig().getAddonPackageName())) {
                    // gmsInstalled is left as it was; if it is false, refreshState continues into
                    // startInstallation.
                    addonInstalled = true;
                    refreshState();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.complete_close) {

            finish();

        } else if (v.getId() == R.id.gms_download_btn) {
            try {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                // Opens the configured download address in an external viewer; failures such as no
                // handler are caught and only printed.
                it.setData(Uri.parse(VirtualCore.getConfig().getAddonDownloadUrl()));
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.gms_signin_btn) {
            // Shows the spinner; startSignIn does nothing if a sign-in launch is already under
            // way.
            showLoading();
            startSignIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reacts only on a return from the sign-in app: both flags are reset so the next pause and
        // resume cycle starts clean.
        if (signInStarted && pausedDuringSignIn) {
            signInStarted = false;
            pausedDuringSignIn = false;
            // After a reported login failure, sign-in is relaunched 1500 ms later; the guard in
            // startSignIn passes because signInStarted was just cleared.
            if (retryGoogleLogin) {
                retryGoogleLogin = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startSignIn();
                    }
                }, 1500);
            } else {
                // Re-reads the account, showing the complete layout on success or the sign-in
                // layout again.
                refreshState();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses unrelated to sign-in leave pausedDuringSignIn false.
        if (signInStarted) {
            pausedDuringSignIn = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering are caught and printed, so onDestroy always completes.
        try {
            unregisterReceiver(mInstalledReceiver);
            mInstalledReceiver = null;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Launches the sign-in package as user 0; the launch result is only logged, so a failed launch
     * still leaves signInStarted true.
     */
    private void startSignIn() {
        if (signInStarted) {
            return;
        }
        signInStarted = true;
        VLog.log(TAG, "startSignInGoogle ret:" + VActivityManager.get().launchApp(0, "com.melsavio.gameassistant.signin", false), new Object[0]);
    }

    public void installSigninPackage() {
        ApplicationInfo applicationInfo = getApplicationInfo();
        // Installs from the file under the host app's data directory; the result is only logged
        // and does not stop the flow.
        String packagePath = new File(applicationInfo.dataDir, "signin/gameassistant-signin.apt").getPath();
        InstallOptions options = InstallOptions.makeOptions(false, true, InstallOptions.UpdateStrategy.FORCE_UPDATE);
        VLog.log(TAG, "install signin pkg result:" + VirtualCore.get().installPackage(packagePath, options).isSuccess, new Object[0]);
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed while a deferred step runs; otherwise normal back handling applies.
        if (!operationInProgress) {
            super.onBackPressed();
        }
    }


}
