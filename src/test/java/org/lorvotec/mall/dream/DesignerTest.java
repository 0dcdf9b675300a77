package org.lorvotec.mall.dream;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.fragment.DesignerHomepageFragment;
import org.lorvotec.mall.ui.fragment.DesignerRankFragment;
import org.lorvotec.mall.ui.fragment.SubSelfProductFragment;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The designer rank from the self-run tab, and a designer's homepage with the works. */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {
    @Test
    public void rankThenHomepage() throws Exception {
        DreamKit.createDesign("13700000052", "木质书架");
        DreamKit.createDesign("13700000052", "藤编椅");
        DreamKit.createDesign("13700000053", "石纹杯垫");
        DreamKit.createDesign("13700000053", "陶土花盆");
        DreamKit.createDesign("13700000053", "竹编灯罩");
        MainActivity main = TestServer.startLoggedIn("13700000051");
        DreamKit.tab(main, 1);
        SubSelfProductFragment self = DreamKit.find(main.getSupportFragmentManager(), SubSelfProductFragment.class);
        DreamKit.click(self.getView().findViewById(R.id.tv_stylist));
        DesignerRankFragment rank = DreamKit.find(main.getSupportFragmentManager(), DesignerRankFragment.class);
        RecyclerView list = DreamKit.firstList(rank.getView());
        String first = DreamKit.texts(DreamKit.row(list, 0, 0));
        assertTrue(first, first.contains("用户0053") && DreamKit.texts(DreamKit.row(list, 1, 0)).contains("用户0052"));

        DreamKit.click(DreamKit.row(list, 0, 0));
        DesignerHomepageFragment home = DreamKit.find(main.getSupportFragmentManager(), DesignerHomepageFragment.class);
        String page = DreamKit.texts(home.getView());
        assertTrue(page, page.contains("用户0053") && page.contains("高级设计师") && page.contains("陶土花盆") && page.contains("竹编灯罩"));
    }
}
