/*
 * Runs the account screens under Robolectric. Each test registers a user, drives the real
 * activities by typing and clicking, reads the toast each step produces, and then checks the
 * result in the backend store, through api() calls and in saved preferences. Results between
 * activities are passed by hand: a started intent is used to launch the next activity, and the
 * callee's result is fed back to the caller. Calls that send a code or bind an invitation code
 * clear the recorded toasts afterwards, so each later toast check sees only newer toasts.
 */
package com.example.generalstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;

import backend.Store;

import com.example.generalstore.activity.ChangePwdActivity;
import com.example.generalstore.activity.ForgetPwdActivity;
import com.example.generalstore.activity.IdentificationAcitivity;
import com.example.generalstore.activity.LoginActivity;
import com.example.generalstore.activity.UpdateNickNameActivity;
import com.example.generalstore.activity.UserInfoActivity;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password reset and change, profile, real-name check, invitation code, log out, leaving the app. */
public class AccountJobsTest extends JobTest {

    @Test
    public void resetForgottenPassword() {
        register();
        // Reaches the reset screen through the login screen's forgotten-password link, starting it
        // with the intent that the login screen fired.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Intent intent = started(login);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, intent);
        type(forget, R.id.et_phone_number, phone);
        type(forget, R.id.et_set_pwd, "newpass1");
        click(forget, R.id.tv_ensure);
        // With a phone and password filled in but no code, confirming is refused with a toast.
        assertEquals("验证码不能为空", toast());
        type(forget, R.id.et_get_code, getCode(forget));
        click(forget, R.id.tv_ensure);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        // After the reset the old password is rejected and the new one works.
        assertEquals("密码错误", api().login(phone, password).blockingFirst().getDesc());
        assertTrue(api().login(phone, "newpass1").blockingFirst().getSuccess());
    }

    @Test
    public void resetRejectsBadPhoneAndWrongCode() {
        register();
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        click(forget, R.id.tv_get_code);
        assertEquals("请输入手机号码", toast());
        type(forget, R.id.et_phone_number, "12345");
        click(forget, R.id.tv_get_code);
        waitForToast("获取验证码失败手机号码格式不正确");
        // A failed send leaves the get-code button clickable, while a successful send below makes
        // it unclickable.
        assertTrue(forget.findViewById(R.id.tv_get_code).isClickable());
        type(forget, R.id.et_phone_number, phone);
        String code = getCode(forget);
        assertFalse(forget.findViewById(R.id.tv_get_code).isClickable());
        // Picks a code that surely differs from the one sent: "1001" if the sent code is "1000",
        // otherwise "1000".
        type(forget, R.id.et_get_code, code.equals("1000") ? "1001" : "1000");
        type(forget, R.id.et_set_pwd, "newpass1");
        click(forget, R.id.tv_ensure);
        waitForToast("出错了验证码错误");
        assertFalse(forget.isFinishing());
        // A rejected reset leaves the old password working.
        assertTrue(api().login(phone, password).blockingFirst().getSuccess());
        click(forget, R.id.tv_login_now);
        assertTrue(forget.isFinishing());
        assertStarted(forget, LoginActivity.class);
    }

    @Test
    public void changePasswordLogsOut() {
        registerAndLogIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.rl_change_pwd);
        ChangePwdActivity change = start(ChangePwdActivity.class, started(info));
        click(change, R.id.tv_ok);
        assertEquals("请输入手机号码", toast());
        // getCode fills in the phone field before the second try, so the next refusal concerns the
        // empty password.
        type(change, R.id.et_verify_code, getCode(change));
        click(change, R.id.tv_ok);
        assertEquals("请输入密码", toast());
        type(change, R.id.et_login_pwd, "changed9");
        click(change, R.id.tv_ok);
        waitForToast("修改成功,请重新登录");
        assertStarted(change, LoginActivity.class);
        // Both the change screen and the profile screen close, and the login screen is started.
        assertTrue(change.isFinishing() && info.isFinishing());
        assertNull(pref("phone"));
        assertFalse(SharedPreferencesInfo.getTagBoolean(info, "login", true));
        assertTrue(api().login(phone, "changed9").blockingFirst().getSuccess());
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        Store.User user = registerAndLogIn();
        MainActivity main = start(MainActivity.class);
        // Opens the user centre through bottom-bar position 3; idle lets its fragment and view be
        // created before the lookup.
        main.mBottomBar.setCurrentItem(3);
        idle();
        main.userCenterFragment.getView().findViewById(R.id.rl_user_info).performClick();
        UserInfoActivity info = start(UserInfoActivity.class, started(main));
        assertEquals(user.login_name, text(info.getWindow().getDecorView(), R.id.tv_nick_name));
        // Saving with nothing changed is refused.
        click(info, R.id.tv_ok);
        assertEquals("请修改信息", toast());

        click(info, R.id.ll_update_name);
        Intent edit = started(info);
        UpdateNickNameActivity nick = start(UpdateNickNameActivity.class, edit);
        assertEquals(user.login_name, text(nick.getWindow().getDecorView(), R.id.tv_name));
        click(nick, R.id.tv_ok);
        assertEquals("请输入姓名", toast());
        // The name is typed with surrounding spaces and comes back trimmed to "小明".
        rename(info, edit, nick, "  小明 ");
        assertEquals("小明", text(info.getWindow().getDecorView(), R.id.tv_nick_name));

        byte[] cropped = pickAvatar(info);
        click(info, R.id.tv_ok);
        waitForToast("修改成功");
        assertTrue(info.isFinishing());
        // user is the store's own record, so it shows the server-side change without a new fetch.
        assertEquals("小明", user.login_name);
        assertEquals("小明", pref("name"));
        assertEquals(user.login_picture, pref("headPic"));
        // The uploaded picture's bytes equal the cropped file's bytes, so the crop is what gets
        // stored.
        assertArrayEquals(cropped, read(user.login_picture));
    }

    @Test
    public void savesAvatarAloneOrNameAloneAndCancelledPickChangesNothing() throws Exception {
        Store.User user = registerAndLogIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.rl_update_head);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // A cancelled pick returns no data, so there is still nothing to save.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        click(info, R.id.tv_ok);
        assertEquals("请修改信息", toast());
        String before = user.login_picture;
        byte[] cropped = pickAvatar(info);
        click(info, R.id.tv_ok);
        waitForToast("修改成功");
        assertNotEquals(before, user.login_picture);
        assertArrayEquals(cropped, read(user.login_picture));
        // Saving only the picture leaves the registered name unchanged.
        assertEquals("123", user.login_name);
        info = start(UserInfoActivity.class);
        click(info, R.id.ll_update_name);
        Intent edit = started(info);
        rename(info, edit, start(UpdateNickNameActivity.class, edit), "小红");
        click(info, R.id.tv_ok);
        // Saving only the name gives a different success toast from the one for a combined save.
        waitForToast("修改姓名成功");
        assertTrue(info.isFinishing());
        assertEquals("小红", user.login_name);
        assertEquals("小红", pref("name"));
    }

    @Test
    public void realNameVerification() {
        Store.User user = registerAndLogIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.rl_renzheng);
        IdentificationAcitivity id = start(IdentificationAcitivity.class, started(info));
        type(id, R.id.et_address, "北京市海淀区1号");
        click(id, R.id.tv_ok);
        assertEquals("身份证不能为空", toast());
        type(id, R.id.et_id_card, "11010519491231002X");
        // The code is sent to the number typed into et_phone, which getCode fills with the test's
        // phone.
        type(id, R.id.et_verify, getCode(id, R.id.et_phone));
        click(id, R.id.tv_ok);
        waitForToast("验证成功");
        assertTrue(id.isFinishing());
        // Verification is recorded both by the server and in the saved preferences.
        assertEquals(1, (int) user.is_realname);
        assertEquals("1", pref("is_realname"));
        click(info, R.id.rl_renzheng);
        assertEquals("您已实名认证", toast());
        // Once verified, tapping the row again only shows a toast and starts no screen.
        assertNull(started(info));
    }

    @Test
    public void rejectsBadIdCardAndCodeSentToAnotherPhone() {
        Store.User user = registerAndLogIn();
        IdentificationAcitivity id = start(IdentificationAcitivity.class);
        type(id, R.id.et_address, "北京市海淀区1号");
        type(id, R.id.et_id_card, "1234");
        click(id, R.id.tv_ok);
        // With the phone field still empty, the refusal is about the phone, not about the short ID
        // number.
        assertEquals("手机号码不能为空", toast());
        type(id, R.id.et_verify, getCode(id, R.id.et_phone));
        click(id, R.id.tv_ok);
        waitForToast("验证失败身份证号码有误");
        type(id, R.id.et_id_card, "110105194912310021");
        // Builds a second number from the test phone's last digits with 137 in front.
        String other = "137" + phone.substring(3);
        type(id, R.id.et_phone, other);
        click(id, R.id.tv_get_code);
        waitForToast("获取验证码成功");
        // Enters the code the backend sent to that second number.
        type(id, R.id.et_verify, backend.store.codes.get(other));
        click(id, R.id.tv_ok);
        waitForToast("验证失败验证码错误");
        assertFalse(id.isFinishing());
        // After both failures the user is still unverified, on the server and in preferences.
        assertEquals(0, (int) user.is_realname);
        assertEquals("0", pref("is_realname"));
    }

    @Test
    public void bindInvitationCode() {
        Store.User inviter = registerOther();
        Store.User user = registerAndLogIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        Dialog dialog = openDialog(info, R.id.rl_bind_invication);
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请输入邀请码", toast());
        ((EditText) dialog.findViewById(R.id.et_invitation)).setText(inviter.my_invitation_code.toLowerCase());
        dialog.findViewById(R.id.ok).performClick();
        waitForToast("绑定成功");
        assertFalse(dialog.isShowing());
        assertEquals(inviter.my_invitation_code, user.invitation_code);
    }

    @Test
    public void rejectsOwnUnknownAndSecondCode() {
        Store.User inviter = registerOther();
        Store.User user = registerAndLogIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        // Order matters: the own code and an unknown code fail first, then a valid code binds, and
        // any later bind is refused.
        bind(info, user.my_invitation_code, "绑定失败不能绑定自己的邀请码");
        bind(info, "NOSUCH", "绑定失败邀请码不存在");
        bind(info, inviter.my_invitation_code, "绑定成功");
        bind(info, user.my_invitation_code, "绑定失败您已绑定邀请码");
        assertEquals(inviter.my_invitation_code, user.invitation_code);
        Dialog dialog = openDialog(info, R.id.rl_bind_invication);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logOut() {
        registerAndLogIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        Dialog dialog = openDialog(info, R.id.rl_exit);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling the dialog leaves the session valid on the server.
        assertTrue(api().getuser().blockingFirst().getSuccess());
        dialog = openDialog(info, R.id.rl_exit);
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // Waits until the screen finishes, because it does so only after the log-out request
        // answers.
        waitFor("log-out answer", info::isFinishing);
        assertStarted(info, LoginActivity.class);
        assertNull(pref("phone"));
        assertNull(pref("name"));
        // The server no longer recognises the session.
        assertEquals("请先登录", api().getuser().blockingFirst().getDesc());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        registerAndLogIn();
        MainActivity main = start(MainActivity.class);
        // System.exit(0) on the second Back would end the test JVM: a security manager turns it into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            assertEquals("再点一次退出程序", toast());
            assertFalse(main.isFinishing());
            // Clears the first toast so the final check shows that the second Back showed none.
            ShadowToast.reset();
            back(main);
            fail("no exit");
        } catch (SecurityException e) {
            // The exception carries the exit status, which must be 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        assertNull(toast());
    }

    /**
     * Sends only a key-down Back, then idles so its effects run before the caller checks them.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Types the test's phone into the field, asks for a code and returns the code the backend sent. */
    private String getCode(Activity activity) {
        return getCode(activity, R.id.et_phone_number);
    }

    private String getCode(Activity activity, int phoneField) {
        type(activity, phoneField, phone);
        click(activity, R.id.tv_get_code);
        waitForToast("获取验证码成功");
        ShadowToast.reset();
        // The code is looked up by the test's phone, whichever field that number was typed into.
        return backend.store.codes.get(phone);
    }

    /** Registers a second user (not logged in) whose invitation code the test's user can bind. */
    private Store.User registerOther() {
        // The 136 prefix gives a second number from the same last digits.
        String other = "136" + phone.substring(3);
        api().getCode(other).blockingFirst();
        api().register("", other, "123", backend.store.codes.get(other), password).blockingFirst();
        return backend.store.userByPhone(other);
    }

    /**
     * The newest dialog is taken to be the one the row's click opened.
     */
    private static Dialog openDialog(Activity activity, int row) {
        click(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void bind(Activity info, String code, String expected) {
        Dialog dialog = openDialog(info, R.id.rl_bind_invication);
        ((EditText) dialog.findViewById(R.id.et_invitation)).setText(code);
        dialog.findViewById(R.id.ok).performClick();
        waitForToast(expected);
        assertFalse(dialog.isShowing());
        // Clears toasts so the next bind's check starts with none recorded.
        ShadowToast.reset();
    }

    /** Picks a 640x400 picture through the picture selector (its gallery answering with a file) and returns the crop. */
    private static byte[] pickAvatar(UserInfoActivity info) throws Exception {
        click(info, R.id.rl_update_head);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The profile screen must launch the selector with request code 21.
        assertEquals(21, pick.requestCode);
        // Running setup makes the selector start its gallery request, which is read on the next
        // line.
        PictureSelectActivity selector = Robolectric.buildActivity(PictureSelectActivity.class, pick.intent).setup().get();
        Intent gallery = shadowOf(selector).getNextStartedActivityForResult().intent;
        Context app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        // A solid fill makes an image of known size that compresses to a small PNG.
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the gallery with the file's Uri lets the selector crop the image and finish
        // with a result.
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(selector.isFinishing());
        returnResult(info, pick.intent, selector);
        // The selector's result extra "picture_result" holds a PictureBean whose path points to
        // the cropped file.
        String path = ((PictureBean) shadowOf(selector).getResultIntent()
                .getParcelableExtra("picture_result")).getPath();
        return Files.readAllBytes(new File(path).toPath());
    }

    private static void rename(UserInfoActivity info, Intent edit, UpdateNickNameActivity nick, String name) {
        type(nick, R.id.et_update_name, name);
        click(nick, R.id.tv_ok);
        // Confirming a non-empty name closes the edit screen with a result, which is then passed
        // back to the profile screen.
        assertTrue(nick.isFinishing());
        returnResult(info, edit, nick);
    }

    private static void returnResult(Activity caller, Intent request, Activity callee) {
        // Delivers the callee's result code and intent to the caller as an activity result for the
        // given request; idle lets it be handled.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    private static String pref(String key) {
        // Reads from the application context's preferences, so values saved by any activity are
        // visible here.
        return SharedPreferencesInfo.getTagString(RuntimeEnvironment.getApplication(), key);
    }

    private static byte[] read(String url) throws Exception {
        // login_picture is a URL; the bytes are fetched from it and compared with the crop.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
