/*
 * Publishes a wish from the dream-city tab with a photo, then opens it again in read-only mode.
 * The publish button opens a popup; its wish entry starts PublishDreamActivity, where subject,
 * score and content are typed, a photo is taken from the album, and the wish is saved. The wish is
 * then checked in the tab's list and in the server's listing, where its picture must be a URL.
 * Finally the activity is built straight from an Intent carrying the wish's id, and its fields
 * must be filled in and locked.
 */
package org.lorvotec.mall.dream;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.PublishDreamActivity;
import org.lorvotec.mall.ui.fragment.NewHomeDreamCitySubFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a wish with a photo from the dream-city tab, then view it read-only. */
@RunWith(RobolectricTestRunner.class)
public class PublishDreamTest {
    @Test
    public void publishWithPhotoThenView() throws Exception {
        DreamKit.pictures();
        // Camera permission is granted along with storage, since the photo dialog is opened even
        // though the album option is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = TestServer.startLoggedIn("13700000011");
        DreamKit.tab(main, 3);
        DreamKit.click(main.findViewById(R.id.iv_dream_publish));
        // The publish button shows a popup window, not a new screen, so its wish entry is reached
        // through the latest popup's content view.
        DreamKit.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_publish_wish));
        PublishDreamActivity publish = TestServer.follow(main);
        // The title tells this is the publish mode, in contrast with the detail title checked at
        // the end.
        assertEquals("发布小心愿", ((TextView) publish.findViewById(R.id.tv_titlebar_middle_info)).getText().toString());
        ((EditText) publish.findViewById(R.id.edt_dream_subject)).setText("去看海");
        ((EditText) publish.findViewById(R.id.edt_dream_score)).setText("300");
        ((EditText) publish.findViewById(R.id.edt_dream_content)).setText("带奶奶去看一次海");
        DreamKit.click(publish.findViewById(R.id.iv_dream_pic1));
        Dialog choose = ShadowDialog.getLatestDialog();
        // The album option is found by its label in the dialog's decor view.
        DreamKit.click(DreamKit.withText((ViewGroup) choose.getWindow().getDecorView(), "从相册选择"));
        DreamKit.click(publish.findViewById(R.id.btn_score_save));
        // Saving finishes the activity, which is the sign of success this test relies on.
        assertTrue(publish.isFinishing());

        // The wishes page is the NewHomeDreamCitySubFragment that DreamKit.find returns for index
        // 1.
        NewHomeDreamCitySubFragment wishes = DreamKit.find(main.getSupportFragmentManager(), NewHomeDreamCitySubFragment.class, 1);
        RecyclerView list = wishes.getView().findViewById(R.id.rv_dream);
        assertEquals("去看海", ((TextView) DreamKit.row(list, 0, R.id.tv_dream_subject)).getText().toString());
        // The stored picture begins with http, so the server holds an uploaded address, not a
        // local file path.
        assertTrue(DreamKit.firstDream("13700000011", "type=1").get("pics").getAsString().startsWith("http"));

        int id = DreamKit.firstDream("13700000011", "type=1").get("id").getAsInt();
        // key_type 1 with key_ID opens the existing wish, not a blank form.
        Intent show = new Intent(main, PublishDreamActivity.class).putExtra("key_type", 1).putExtra("key_ID", id);
        PublishDreamActivity view = Robolectric.buildActivity(PublishDreamActivity.class, show).setup().get();
        // Settles so the detail request has been answered before the fields are read.
        TestServer.settle();
        EditText subject = view.findViewById(R.id.edt_dream_subject);
        assertEquals("去看海", subject.getText().toString());
        assertEquals("300", ((EditText) view.findViewById(R.id.edt_dream_score)).getText().toString());
        // A disabled subject field together with the detail title shows the screen is read-only.
        assertFalse(subject.isEnabled());
        assertEquals("小心愿详情", ((TextView) view.findViewById(R.id.tv_titlebar_middle_info)).getText().toString());
    }
}
