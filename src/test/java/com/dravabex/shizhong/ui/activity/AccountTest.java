/*
 * Drives the account-related activities under Robolectric and checks their effects. Each test
 * builds real screens through start and clicks views through click, which idles the main looper so
 * posted work runs. It then checks stored preferences, toasts, dialog fragments found by tag, and
 * the user and order records held by the inherited server. Setup installs the WeChat and QQ SDK
 * handles into their static holders and clears the current user. Teardown destroys every screen
 * that start opened and clears the session again, so the static UserSession state does not carry
 * into the next test. serverLogin logs a fresh user in through the app's own API and saves it,
 * which lets a test skip the login UI.
 */
package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.entity.api.UserInfo;
import com.dravabex.shizhong.ui.wxapi.WXEntryActivity;
import com.dravabex.shizhong.ui.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.ApiProvider;
import app.clock.UserSession;
import app.picker.VipCodeFragment;
import app.sdk.SdkHandle;
import app.support.SdkHolder;
import app.support.WeixinApi;
import app.ui.AdInfoDialogFragment;
import app.ui.ChatWebDialogFragment;
import app.ui.LoginDialog;
import app.ui.NoticeDialog;
import app.ui.PaymentDialog;
import app.ui.PrivacyPolicyFragment;
import app.ui.ServiceAgreementDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;

/**
 * The account screens: settings, login (WeChat and QQ, whose apps are not installed here), VIP
 * purchase (the payment stand-in answers cancelled), about us with account deletion, and the WeChat
 * guide with the VIP code.
 */
public class AccountTest extends HostedTest {
    /**
     * Filled only by start; signOut walks it to take each screen through pause, stop and destroy
     * in creation order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** What the splash sets up for the login SDKs (SplashActivity.onCreate). */
    @Before
    public void setUpSdksAsTheSplashDoes() {
        // These are the same IDs the splash uses, so the login dialog and the payment callbacks
        // find configured SDK objects rather than nulls.
        WeixinApi.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), SplashActivity.WX_APP_ID, true);
        SdkHolder.sdkHandle = new SdkHandle(SplashActivity.QQ_APP_ID, RuntimeEnvironment.getApplication());
        // Each test begins as a guest, which the VIP and login assertions depend on when screens
        // first bind.
        UserSession.setUserInfo(null);
    }

    /** Screens outlive a test unless destroyed, and would still observe the app's shared results. */
    @After
    public void signOut() {
        // Each screen is taken through the full lifecycle so its observers are removed before the
        // session is cleared below.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // This runs after the screens are destroyed, so no screen reacts to the sign-out.
        UserSession.setUserInfo(null);
        UserSession.INSTANCE.clearSession();
    }

    @Test
    public void settingsSwipeSwitchIsStoredAndTheClockStopsDimmingOnADrag() {
        SettingActivity settings = start(SettingActivity.class);
        // With nothing stored the switch shows as on; one click must flip both the stored flag and
        // the drawable.
        assertEquals(R.drawable.switch_on, backgroundOf(settings.binding.ivSlidingFingerSwitch));
        click(settings.binding.ivSlidingFingerSwitch);
        // The default of true means this assertion only passes if false was actually written.
        assertFalse(SPUtils.getInstance("com.blankj.utilcode").getBoolean("setting_sliding_finger", true));
        assertEquals(R.drawable.switch_off, backgroundOf(settings.binding.ivSlidingFingerSwitch));

        ClockActivity clock = start(ClockActivity.class);
        // The clock is laid out first so that getWidth and getHeight are non-zero when the touch
        // point is computed.
        ShadowLooper.idleMainLooper();
        float x = clock.viewBinding.getRoot().getWidth() / 2f;
        float y = clock.viewBinding.getRoot().getHeight() / 2f;
        // This is a 60-pixel upward drag from mid-screen; with the swipe setting off, it must
        // neither show the brightness panel nor store a brightness value.
        touch(clock, MotionEvent.ACTION_DOWN, x, y);
        touch(clock, MotionEvent.ACTION_MOVE, x, y - 60);
        touch(clock, MotionEvent.ACTION_UP, x, y - 60);
        assertEquals(View.GONE, clock.viewBinding.brightnessPanel.getVisibility());
        assertFalse(SPUtils.getInstance("com.blankj.utilcode").contains("brightness"));
    }

    @Test
    public void settingsRowsOpenAboutVipAndTheGestureGuide() {
        SettingActivity settings = start(SettingActivity.class);
        click(settings.binding.aboutLayout);
        // nextStarted takes intents from the queue in start order, so each click is checked
        // against its own intent.
        assertEquals(AboutUsActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings.binding.vipLayout);
        assertEquals(OpenVipActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings.binding.gestureLayout);
        // The gesture guide is a dialog fragment under the tag SeeGestureDialog, not a started
        // activity.
        assertShown(settings.getSupportFragmentManager(), "SeeGestureDialog", AdInfoDialogFragment.class);
        // As a guest, the user row shows the login prompt string.
        assertEquals(settings.getString(R.string.setting_login), settings.binding.userName.getText().toString());
    }

    @Test
    public void loginDialogSaysWeChatAndQqAreNotInstalledAndTicksTheAgreement() {
        SettingActivity settings = start(SettingActivity.class);
        click(settings.binding.userLayout);
        LoginDialog login = assertShown(settings.getSupportFragmentManager(), "LoginDialog", LoginDialog.class);

        // Each option view triggers its login, which ends in a not-installed toast.
        click(login.binding.wechatLoginOption);
        assertEquals(settings.getString(R.string.please_install_wechat), latestToast());
        click(login.binding.qqLogin);
        assertEquals(settings.getString(R.string.please_install_qq), latestToast());
        // The agreement starts unticked; clicking qqLoginOption sets the static UserSession.agreed
        // flag.
        assertFalse(UserSession.agreed);
        click(login.binding.qqLoginOption);
        assertTrue(UserSession.agreed);
        click(login.binding.wechatLogin); // the close button
        // After the looper idles, the dismissed dialog is no longer added.
        assertFalse(login.isAdded());
    }

    @Test
    public void weChatReplyLogsInOnTheServerAndLogoutSignsOut() {
        SettingActivity settings = start(SettingActivity.class);
        click(settings.binding.userLayout);
        LoginDialog login = assertShown(settings.getSupportFragmentManager(), "LoginDialog", LoginDialog.class);

        // WeChat answers the auth request by starting the app's WXEntryActivity with the code.
        WXEntryActivity entry = start(WXEntryActivity.class);
        // The response carries only a code; the server turns it into the openid checked below.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        entry.onResp(resp);
        // The lambda yields null while the dialog is still added and true once it has gone.
        await("login dialog closed", () -> login.isAdded() ? null : true);

        // Exactly one user record shows the code was exchanged once, creating the account.
        assertEquals(1, server.users().size());
        Map<String, Object> user = server.users().values().iterator().next();
        assertEquals("stub-openid", user.get("thirdIdPrimary"));
        // The decoded map holds the id as a Number, so longValue is taken before comparing it with
        // the session user.
        assertEquals(((Number) user.get("id")).longValue(), UserSession.currentUser().id);
        assertFalse(UserSession.isVip());
        // The entry activity finishes itself after passing the result on.
        assertTrue(entry.isFinishing());
        assertEquals("登录成功", latestToast());
        assertEquals("微信用户", settings.binding.userName.getText().toString());
        // Settings shows the login without being restarted.
        assertEquals(View.VISIBLE, settings.binding.logoutText.getVisibility());

        click(settings.binding.logoutText);
        NoticeDialog notice = assertShown(settings.getSupportFragmentManager(), "NoticeDialog", NoticeDialog.class);
        // Confirming the NoticeDialog signs out; cancelling it is not exercised here.
        click(notice.requireView().findViewById(R.id.tv_confirm));
        assertNull(UserSession.currentUser());
        // The stored login under login_user is removed as well as the in-memory user.
        assertNull(SPUtils.getInstance().getString("login_user", null));
        assertEquals(settings.getString(R.string.setting_login), settings.binding.userName.getText().toString());
        assertEquals(View.GONE, settings.binding.logoutText.getVisibility());
    }

    @Test
    public void vipPurchaseAsksAGuestToLogInAndLeavesAnUnpaidOrderOnTheServer() {
        // The products come from the cached app config, so the VIP screen is only started once
        // that key is present.
        await("config cached", () -> SPUtils.getInstance().getString("sp_key_app_config", null));
        OpenVipActivity vip = start(OpenVipActivity.class);
        assertEquals("永久", vip.binding.tvProductName.getText().toString());
        // A guest tapping a product gets the login dialog instead of a payment choice; dismissing
        // it keeps later tag lookups from finding this instance.
        click(vip.binding.productLayout);
        assertShown(vip.getSupportFragmentManager(), "LoginDialog", LoginDialog.class).dismiss();

        UserInfo user = serverLogin();
        // reload makes the already-open screen pick up the user who was logged in after it
        // started.
        vip.reload();
        assertEquals(vip.getString(R.string.buy_user_id, String.valueOf(user.id)), vip.binding.userText.getText().toString());
        click(vip.binding.productLayout);
        PaymentDialog pay = assertShown(vip.getSupportFragmentManager(), "SelectPaymentDialog", PaymentDialog.class);
        // In this environment the flow of this option ends in the buy_fail toast.
        click(pay.requireView().findViewById(R.id.imageView2)); // Alipay

        // The lambda yields null until the latest toast is buy_fail, then returns that text for
        // the equality check.
        assertEquals(vip.getString(R.string.buy_fail), await("pay result", () ->
                vip.getString(R.string.buy_fail).equals(latestToast()) ? latestToast() : null));
        // The order was still created on the server before the payment failed; its orderState
        // stays 0.
        assertEquals(1, server.orders().size());
        Map<String, Object> order = server.orders().values().iterator().next();
        assertEquals("new_clock_vip_forever", order.get("productCode"));
        assertEquals(user.id, ((Number) order.get("userId")).longValue());
        assertEquals(0, ((Number) order.get("orderState")).intValue());
        assertFalse(UserSession.isVip());
        // The user line still shows the id and not a VIP label.
        assertEquals(vip.getString(R.string.buy_user_id, String.valueOf(user.id)), vip.binding.userText.getText().toString());
    }

    @Test
    public void weChatPayMakesAVipOnlyOnceTheServerHasThePaidOrder() {
        await("config cached", () -> SPUtils.getInstance().getString("sp_key_app_config", null));
        UserInfo user = serverLogin();
        OpenVipActivity vip = start(OpenVipActivity.class);
        // This row maps to the yearly product code checked below.
        click(vip.binding.secondProductLayout);
        PaymentDialog pay = assertShown(vip.getSupportFragmentManager(), "SelectPaymentDialog", PaymentDialog.class);
        click(pay.requireView().findViewById(R.id.imageView3)); // WeChat Pay
        // Both the view model's lastOrder and the server's matching record must exist, since the
        // order is created asynchronously.
        Map<String, Object> order = await("order", () -> vip.getViewModel().lastOrder == null ? null
                : server.orders().get(vip.getViewModel().lastOrder.getOrderId()));
        assertEquals("new_clock_vip_year", order.get("productCode"));
        assertEquals(user.id, ((Number) order.get("userId")).longValue());

        // WeChat says paid, but the server has no payment for the order.
        start(WXPayEntryActivity.class).onResp(new PayResp());
        // Each WXPayEntryActivity goes through start, so teardown destroys it too.
        await("unpaid", () -> vip.getString(R.string.buy_fail).equals(latestToast()) ? true : null);
        assertFalse(UserSession.isVip());

        // markPaid changes only the server's record; the app learns of it through the next pay
        // response.
        server.markPaid(((Number) order.get("orderId")).longValue()); // the payment provider's callback
        start(WXPayEntryActivity.class).onResp(new PayResp());
        await("paid", () -> vip.getString(R.string.buy_success).equals(latestToast()) ? true : null);
        // VIP status follows the server's order state, not the pay response, as the earlier unpaid
        // attempt shows.
        assertTrue(UserSession.isVip());
        assertEquals(vip.getString(R.string.setting_vip_user), vip.binding.userText.getText().toString());
    }

    @Test
    public void aboutUsShowsTheTermsAndDeletesTheAccountOnTheServer() {
        UserInfo user = serverLogin();
        // This is set to true so the deletion can be shown to reset it; the getBoolean default of
        // true below means false must have been written.
        SPUtils.getInstance().put("report_received_vip", true);
        AboutUsActivity about = start(AboutUsActivity.class);
        // The left and centre rows open the privacy policy and service agreement dialogs, found by
        // their tags.
        click(about.binding.leftContainer);
        assertShown(about.getSupportFragmentManager(), "PrivacyPolicyDialog", PrivacyPolicyFragment.class);
        click(about.binding.centerContainer);
        assertShown(about.getSupportFragmentManager(), "ServiceAgreementDialog", ServiceAgreementDialog.class);

        click(about.binding.rightContainer);
        NoticeDialog notice = assertShown(about.getSupportFragmentManager(), "NoticeDialog", NoticeDialog.class);
        click(notice.requireView().findViewById(R.id.tv_confirm));
        // The screen finishes itself once the delete has completed.
        await("account deleted", () -> about.isFinishing() ? true : null);

        assertFalse(server.users().containsKey(user.id));
        // hits lists the requests made to a path; exactly one delete call is expected.
        assertEquals(1, server.hits("clock/user/delete").size());
        assertNull(UserSession.currentUser());
        assertNull(SPUtils.getInstance().getString("login_user", null));
        assertFalse(SPUtils.getInstance().getBoolean("report_received_vip", true));
    }

    @Test
    public void weChatGuideCopiesTheVipCodeAndOpensTheChatOnceLoggedIn() throws IOException {
        WechatGuideActivity guide = start(WechatGuideActivity.class);
        // The VIP code page is the fragment in fragmentContainer, so its own binding and child
        // fragment manager are used.
        VipCodeFragment page = (VipCodeFragment) guide.getSupportFragmentManager().findFragmentById(guide.binding.fragmentContainer.getId());
        click(page.binding.copyButton);
        // For a guest, the page shows its login dialog through its child fragment manager, while
        // the contact button uses the activity's manager.
        assertShown(page.getChildFragmentManager(), "LoginDialog", LoginDialog.class).dismiss();
        click(guide.binding.contactButton);
        assertShown(guide.getSupportFragmentManager(), "LoginDialog", LoginDialog.class).dismiss();

        UserInfo user = serverLogin();
        click(page.binding.copyButton);
        ClipboardManager clipboard = (ClipboardManager) guide.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code is CLOCKVIP followed by the user id, so user 42 copies CLOCKVIP42.
        assertEquals("CLOCKVIP" + user.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(guide.binding.contactButton);
        ChatWebDialogFragment chat = assertShown(guide.getSupportFragmentManager(), "ContactUsDialog", ChatWebDialogFragment.class);
        String url = Shadows.shadowOf(chat.binding.webView).getLastLoadedUrl();
        // The trailing & makes the id a whole parameter value, so id 4 does not match a URL for
        // user 42.
        assertTrue(url, url.contains("/backend/#/chatDetail?userId=" + user.id + "&"));
        // Everything after # is a client-side route, so only the part before it is fetched from
        // the server.
        try (InputStream in = new URL(url.substring(0, url.indexOf('#'))).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("chatDetail")); // the chat's page
        }
        // While the chat is open the guide is held in portrait; cancelling restores landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, guide.getRequestedOrientation());
        chat.getDialog().cancel(); // the back button
        // The dismissal is posted, so the looper must run before isAdded turns false.
        ShadowLooper.idleMainLooper();
        assertFalse(chat.isAdded());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, guide.getRequestedOrientation());
    }

    // ---- helpers ----

    private <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // resumed and attached.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        return controller.get();
    }

    /** A WeChat user logged in on the stand-in server and kept as the app keeps a login. */
    static UserInfo serverLogin() {
        // The nanoTime suffix gives each call a distinct third-party id, so each login creates its
        // own user.
        UserInfo info = new UserInfo(0, "weixin", "openid-" + System.nanoTime(), null, "测试用户", 1, "", "", "", "",
                (byte) 0, null, null, null, false);
        try {
            // The suspending Kotlin login is called from Java by blocking on it; the lambda
            // receives the continuation c that the suspend function needs.
            UserInfo user = (UserInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> ApiProvider.INSTANCE.getUserApi().login(info, c));
            // Saving the user as the app does means screens started later see a logged-in user.
            UserSession.INSTANCE.saveUserInfo(user);
            return user;
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, and wrapping it in an AssertionError
            // fails the test.
            throw new AssertionError(e);
        }
    }

    private static void click(View view) {
        // performClick returns false when no click listener ran, so a view with no listener fails
        // the test.
        assertTrue(view.performClick());
        // Posted work such as fragment transactions runs before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static int backgroundOf(View view) {
        // Drawables are compared by the resource id they were created from.
        return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static Intent nextStarted(Activity activity) {
        // The intent is removed from the shadow's queue, so two calls return two different starts.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static <T extends Fragment> T assertShown(FragmentManager fm, String tag, Class<T> type) {
        Fragment shown = fm.findFragmentByTag(tag);
        // The fragment must be of the right class and still added, so a dismissed dialog fails;
        // the message shows what was found.
        assertTrue(tag + ": " + shown, type.isInstance(shown) && shown.isAdded());
        return type.cast(shown);
    }

    /** The text of the last toast (UtilCode's ToastUtils puts it in a view of its own). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast shown yet, null is returned, which the await lambdas treat as not ready.
        if (toast == null) return null;
        // A custom toast view with a message TextView is read first; otherwise the shadow's
        // recorded text is used.
        if (toast.getView() instanceof ViewGroup) {
            TextView text = toast.getView().findViewById(android.R.id.message);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void touch(Activity activity, int action, float x, float y) {
        // Down time and event time are equal for every event, each taken at the current uptime.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        // MotionEvent.obtain takes the event from a pool; it is recycled once dispatched.
        event.recycle();
    }
}
