/*
 * Publishes a design work from the my-design page on tab 4, then opens it again and checks its
 * income dialog. The form is filled with a name, region and description, a picture is chosen from
 * the upload dialog, the policy box is clicked, and the work is sent. The new work must then head
 * the my-design list as pending review. Opening it starts the same activity in show mode, where
 * the send button opens the income dialog instead. The expected end date is worked out from
 * today's date plus 30 days.
 */
package org.lorvotec.mall.dream;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.PublishOrShowDesignWorkActivity;
import org.lorvotec.mall.ui.fragment.MyDesignFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a design with a photo and consent, then view it and its income. */
@RunWith(RobolectricTestRunner.class)
public class MyDesignTest {
    @Test
    public void publishThenViewWithIncome() throws Exception {
        DreamKit.pictures();
        // Storage permissions are granted beforehand so the picture step does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = TestServer.startLoggedIn("13700000041");
        DreamKit.tab(main, 4);
        DreamKit.click(main.findViewById(R.id.aci_my_design));
        MyDesignFragment designs = DreamKit.find(main.getSupportFragmentManager(), MyDesignFragment.class);
        DreamKit.click(designs.getView().findViewById(R.id.btn_public_design));
        // TestServer.follow returns the activity that the publish click started.
        PublishOrShowDesignWorkActivity publish = TestServer.follow(main);
        ((EditText) publish.findViewById(R.id.edt_name)).setText("折叠台灯");
        ((EditText) publish.findViewById(R.id.edt_region)).setText("家居");
        ((EditText) publish.findViewById(R.id.edt_desc)).setText("可以折进抽屉的台灯");
        DreamKit.click(publish.findViewById(R.id.iv_upload1));
        Dialog choose = ShadowDialog.getLatestDialog();
        // Picks the entry at position 1 of the upload dialog's list.
        DreamKit.click(DreamKit.row(choose.findViewById(R.id.rv_dialog), 1, 0));
        DreamKit.click(publish.findViewById(R.id.iv_policy));
        DreamKit.click(publish.findViewById(R.id.btn_send_approval));

        RecyclerView list = designs.getView().findViewById(R.id.rv_my_design);
        String row = DreamKit.texts(DreamKit.row(list, 0, 0));
        // The new work is the first row and is shown as pending review.
        assertTrue(row, row.contains("折叠台灯") && row.contains("待审核"));
        DreamKit.click(DreamKit.row(list, 0, 0));
        PublishOrShowDesignWorkActivity show = TestServer.follow(main);
        assertEquals("折叠台灯", ((EditText) show.findViewById(R.id.edt_name)).getText().toString());
        // On the show screen the same button opens the income dialog, which is looked up by its
        // tag.
        DreamKit.click(show.findViewById(R.id.btn_send_approval));
        DialogFragment income = (DialogFragment) show.getSupportFragmentManager().findFragmentByTag("income_dialog");
        String shown = DreamKit.texts(income.getView());
        // The end date is LocalDate.now() plus 30 days in its default text form, followed by the
        // crowdfunding-ends label.
        assertTrue(shown, shown.contains("折叠台灯") && shown.contains(java.time.LocalDate.now().plusDays(30) + "众筹结束"));
    }
}
