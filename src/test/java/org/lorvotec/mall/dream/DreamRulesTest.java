/*
 * Checks the server's rules for dreams, points and good-heart growth by calling the app's
 * UserViewModel directly, with no screens, against the in-process TestServer. Each test first
 * creates a dream as one member through DreamKit, then points the app's token at a different
 * member with loginAs, so every request acts on someone else's dream. Each request goes through
 * await, which settles the server before the reply is read. Results are checked in three places:
 * the reply's code or business message, the Store member records, and the dream listing read back
 * as its author.
 */
package org.lorvotec.mall.dream;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.MemSupportDreamRequestBody;
import org.lorvotec.mall.api.bean.MemberGrowthGiveDto;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.server.Store;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The server's rules of dreams and points, through the app's UserViewModel. */
@RunWith(RobolectricTestRunner.class)
public class DreamRulesTest {
    /**
     * One view model serves every call in a test; it acts as whichever member's token loginAs last
     * placed in GlobalPara.
     */
    private final UserViewModel app = new UserViewModel();

    @Test
    public void pointsMoveBySupportAndGivingAndNotPastTheBalance() throws Exception {
        // The dream is created by a different member from the one who logs in below, so supporting
        // it takes points from the logged-in member.
        DreamKit.createDream("13700000062", 2, "社区图书角", 1000);
        int dream = DreamKit.firstDream("13700000062", "type=2").get("id").getAsInt();
        // The returned record is what the assertions read after each call, so setting its
        // payPassword here is also what the give calls are checked against.
        Store.Member me = loginAs("13700000061");
        me.payPassword = "246810";
        Store.Member friend = TestServer.get().store.memberByPhone("13700000063", true);

        // 51 points are refused and 50 accepted, leaving integration at 0, so this member starts
        // with exactly 50 and may spend the whole balance.
        assertEquals("积分余额不足", await(app.supportDream(support(dream, 51))).getBizMessage());
        assertEquals(200, await(app.supportDream(support(dream, 50))).body.getCode());
        assertEquals(0, me.integration);
        // The 50 points show up in the dream's getScore field, read back through its author's
        // listing.
        assertEquals(50, DreamKit.firstDream("13700000062", "type=2").get("getScore").getAsInt());

        // 30 is within the growth balance, so this refusal comes from the wrong password alone.
        assertEquals("支付密码错误", await(app.giveGrowth(give(30, "000000"))).getBizMessage());
        // 101 is refused and 100 accepted, leaving 0, so the giver starts with 100; the friend
        // ends at 200, so the friend also started at 100 and received all of it.
        assertEquals("善心值余额不足", await(app.giveGrowth(give(101, "246810"))).getBizMessage());
        assertEquals(200, await(app.giveGrowth(give(100, "246810"))).body.getCode());
        assertEquals(0, me.growth);
        assertEquals(200, friend.growth);
    }

    @Test
    public void oneVotePerMemberAndOnlyTheAuthorEnds() throws Exception {
        // A type 1 dream owned by another member, so the vote, comment and abort below all come
        // from someone who is not its author.
        DreamKit.createDream("13700000072", 1, "一把吉他", 200);
        int dream = DreamKit.firstDream("13700000072", "type=1").get("id").getAsInt();
        loginAs("13700000071");

        assertEquals(200, await(app.likeDream(dream, true)).body.getCode());
        // The second vote is refused even though it has the opposite value, so a member gets one
        // vote in total, not one per direction.
        assertEquals("您已表态过了", await(app.likeDream(dream, false)).getBizMessage());
        assertEquals(200, await(app.sendDreamComment("真好", dream, 0)).body.getCode());
        // The comment id is read from the first entry of the dream's comment list, requested as
        // the commenter.
        int comment = DreamKit.call("13700000071", "GET", "pri/dream/comment/list?dreamId=" + dream, null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("commentId").getAsInt();
        assertEquals(200, await(app.likeComment(comment)).body.getCode());
        assertEquals("已点赞过，请勿重复点赞", await(app.likeComment(comment)).getBizMessage());
        // The dream's likeTotal is 1, so neither the refused second vote nor the comment like was
        // added to it.
        assertEquals(1, DreamKit.firstDream("13700000072", "type=1").get("likeTotal").getAsInt());

        // A non-author's abort is refused and the dream's status stays 0.
        assertEquals("只能终止自己发布的梦想", await(app.abortDream(dream)).getBizMessage());
        assertEquals(0, DreamKit.firstDream("13700000072", "type=1").get("status").getAsInt());
    }

    /**
     * Creates GlobalPara and idles the main Looper before setting the token, so tasks posted to
     * the main Looper in the meantime have run before the new value is set.
     */
    private static Store.Member loginAs(String phone) throws Exception {
        GlobalPara.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalPara.getInstance().getTokenLiveData().setValue(TestServer.tokenFor(phone));
        return TestServer.get().store.memberByPhone(phone, false);
    }

    /**
     * Observes with an empty observer so the LiveData is active, then settles the server so the
     * reply is in place before getValue reads it.
     */
    private static <T extends ApiResponse<?>> T await(LiveData<T> reply) throws InterruptedException {
        reply.observeForever(value -> { });
        TestServer.settle();
        return reply.getValue();
    }

    private static MemSupportDreamRequestBody support(int dream, int score) {
        MemSupportDreamRequestBody body = new MemSupportDreamRequestBody();
        body.setDreamCityId(dream);
        body.setScore(score);
        return body;
    }

    /**
     * Every gift goes to the same friend's number; only the amount and the password change between
     * calls.
     */
    private static MemberGrowthGiveDto give(int growth, String password) {
        MemberGrowthGiveDto dto = new MemberGrowthGiveDto();
        dto.setGrowth(growth);
        dto.setGrowthPassword(password);
        dto.setMobile("13700000063");
        return dto;
    }
}
