/*
 * Drives one member's account page from the user tab through settings and edits every profile
 * field through its own control: a nickname page, picker dialogs, search lists, typed rows and an
 * avatar dialog. It then checks that the values reached the server's store. Next it clears the
 * in-memory user info and opens the page again by the same path, so the second set of checks can
 * only pass if the page reloads what the server kept.
 */
package org.lorvotec.mall.user;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;

import androidx.lifecycle.MutableLiveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.AccountActivity;
import org.lorvotec.mall.ui.activity.EditNickNameActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.SettingActivity;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.user.Steps.click;
import static org.lorvotec.mall.user.Steps.line;
import static org.lorvotec.mall.user.Steps.pick;
import static org.robolectric.Shadows.shadowOf;

/** The account page saves the profile, and a new start shows it again. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Used both to log in and to look the member up in the store; no other test in these classes
     * uses this number, so edits made here meet no other test's assertions.
     */
    private static final String PHONE = "13910000026";

    /**
     * Obtains the test server once before the class's test runs; the instance is not kept here,
     * since Steps.member fetches it again through the same call.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    /**
     * Logs in, taps the settings icon and then the account-info row, following each started page
     * in turn; it is called twice, so the second visit starts from a fresh login.
     */
    private static AccountActivity openAccount() throws Exception {
        MainActivity main = TestServer.startLoggedIn(PHONE);
        click(main, R.id.iv_setting);
        SettingActivity setting = TestServer.follow(main);
        line(setting.getWindow().getDecorView(), R.id.sl_account_info);
        return TestServer.follow(setting);
    }

    /**
     * Reads the info text of a picker-set row; typed rows are read with getInputText instead, as
     * the later checks do.
     */
    private static String info(Activity screen, int id) {
        return ((SettingLineView) screen.findViewById(id)).getInfoText();
    }

    @Test
    public void profileIsSavedAndShownAfterANewStart() throws Exception {
        AccountActivity account = openAccount();
        // nickname, through its own page
        line(account.getWindow().getDecorView(), R.id.sl_account_nickname);
        // The nickname page is started for a result, so it is built here from that very intent,
        // and its result is handed back by hand two lines below.
        ShadowActivity.IntentForResult asked = shadowOf(account).getNextStartedActivityForResult();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, asked.intent).setup().get();
        ((EditText) edit.findViewById(R.id.edt_nick_name)).setText("小明");
        // Leaving with back is what ends the nickname page; whatever result code and data it set
        // before finishing are what receiveResult passes to the account page.
        edit.onBackPressed();
        shadowOf(account).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestServer.settle();
        // gender, birthday and city pickers
        line(account.getWindow().getDecorView(), R.id.sl_account_gender);
        // One wheel is set to 2; the later checks expect gender 2 in the store and the label 女
        // after reloading.
        pick(2);
        line(account.getWindow().getDecorView(), R.id.sl_account_birthday);
        // The year, month and day wheels are set in that order; the reload check expects
        // 1999-03-07.
        pick(1999, 3, 7);
        line(account.getWindow().getDecorView(), R.id.sl_account_address);
        pick(2);
        // the school lookup lists the server's schools
        EditText schoolSearch = account.findViewById(R.id.ssn_school).findViewById(R.id.EdtTxt_SearchEditText);
        schoolSearch.setText("北京");
        TestServer.settle();
        // The result list is the third child of the search widget; with the query 北京 it must hold
        // exactly two schools.
        ListView schools = (ListView) ((android.view.ViewGroup) account.findViewById(R.id.ssn_school)).getChildAt(2);
        assertEquals(2, schools.getAdapter().getCount());
        // typed fields, sent with the admission year picked from its list
        ((SettingLineView) account.findViewById(R.id.sl_account_wechat)).setInputText("xiaoming_wx");
        ((SettingLineView) account.findViewById(R.id.sl_account_school)).setInputText("北京理工大学");
        ((SettingLineView) account.findViewById(R.id.sl_account_dept)).setInputText("计算机学院");
        ((EditText) account.findViewById(R.id.edit_signature)).setText("天天向上");
        // a school and a department picked from their search lists replace the typed ones
        schools.performItemClick(null, 0, 0);
        ((EditText) account.findViewById(R.id.ssn_dept).findViewById(R.id.EdtTxt_SearchEditText)).setText("物理");
        TestServer.settle();
        ((ListView) ((android.view.ViewGroup) account.findViewById(R.id.ssn_dept)).getChildAt(2)).performItemClick(null, 0, 0);
        click(account.findViewById(R.id.ssn_school_date).findViewById(R.id.FrmLt_SelectedItem));
        ListView years = (ListView) ((android.view.ViewGroup) account.findViewById(R.id.ssn_school_date)).getChildAt(2);
        // Position 2 of the year list; the reload check expects 2019 as the saved admission year.
        years.performItemClick(null, 2, 2);
        TestServer.settle();
        // avatar from the camera (the picture stand-in's folder), uploaded
        File pictures = Files.createTempDirectory("pictures").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "a.jpg"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Points picture.dir at the temporary folder holding the 300×200 JPEG written just above,
        // and does so before the avatar row is tapped.
        System.setProperty("picture.dir", pictures.getAbsolutePath());
        // Both permissions are granted up front, so the avatar flow needs no permission answer
        // during the test.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        line(account.getWindow().getDecorView(), R.id.sl_account_avatar);
        Steps.row(Steps.dialog().findViewById(R.id.rv_dialog), 0);
        TestServer.settle();

        Store.Member member = Steps.member(PHONE);
        assertEquals("小明", member.nickname);
        assertEquals(2, member.gender);
        assertEquals("广东省 广州市 天河区", member.city);
        assertTrue(member.icon, member.icon.contains("/files/"));

        // a new start shows what was saved: nothing is kept in memory but the login
        ((MutableLiveData<UserInfo>) GlobalPara.getInstance().getUserInfoLiveData()).setValue(null);
        AccountActivity again = openAccount();
        assertEquals("小明", info(again, R.id.sl_account_nickname));
        assertEquals("女", info(again, R.id.sl_account_gender));
        assertEquals("1999-03-07", info(again, R.id.sl_account_birthday));
        assertEquals("广东省 广州市 天河区", info(again, R.id.sl_account_address));
        assertEquals("xiaoming_wx", ((SettingLineView) again.findViewById(R.id.sl_account_wechat)).getInputText());
        // The typed 北京理工大学 was replaced by the first row of the school list, and the department
        // likewise, so the saved values are the picked ones.
        assertEquals("北京大学", ((SettingLineView) again.findViewById(R.id.sl_account_school)).getInputText());
        assertEquals("物理学院", ((SettingLineView) again.findViewById(R.id.sl_account_dept)).getInputText());
        assertEquals("2019", Steps.text(again, R.id.tv_account_school_date_place_holder));
        assertEquals("天天向上", Steps.text(again, R.id.edit_signature));
    }
}
