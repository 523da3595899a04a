/*
 * Runs AiCommentDataView.loadAiComment against the ApiServer rule with id "7" and checks the
 * request path chosen by comment type, the arrays passed to the save callback, and how the box of
 * rows fills, hides and reports taps. JUnit builds a new instance for each test, so the view and
 * saved start empty each time.
 */
package net.duohuo.magappx.common.comp.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.comment.AiCommentDataView.AiCommentType;
import net.duohuo.stubs.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiCommentDataViewTest {

    @Rule
    public ApiServer server = new ApiServer();
    Context context = RuntimeEnvironment.getApplication();
    AiCommentDataView view = new AiCommentDataView(context, LayoutInflater.from(context).inflate(R.layout.ai_comment_layout, null));
    LinearLayout box = view.getRootView().findViewById(R.id.box);
    List<JSONArray> saved = new ArrayList<>();

    void load(int type) throws Exception {
        AiCommentDataView.loadAiComment(view, new AiCommentType(type, "7"), saved::add);
        // Waits for the reply to reach the view before the caller asserts.
        ApiServer.await();
    }

    @Test
    public void infoCommentsShowAsRowsAndATapGivesItsText() throws Exception {
        List<String> taps = new ArrayList<>();
        view.setAiCommentCallback(taps::add);
        load(AiCommentType.TYPE_INFO);
        assertEquals("/mag/info/v3/info/loadRecommendShortComment?id=7", server.last);
        assertEquals(2, saved.get(0).size());
        assertEquals(2, box.getChildCount());
        assertEquals(View.VISIBLE, box.getVisibility());
        // A tap on the second row must hand that row's text to the callback set above.
        box.getChildAt(1).performClick();
        assertEquals(List.of("支持一下"), taps);
    }

    @Test
    public void anEmptyArrayIsSavedAndLeavesTheViewHidden() throws Exception {
        load(AiCommentType.TYPE_SHARE);
        assertEquals("/mag/circle/v4/show/loadRecommendShortComment?content_id=7", server.last);
        // An empty list is still passed to the save callback once.
        assertEquals(0, saved.get(0).size());
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void anUnknownTypeSendsNothing() throws Exception {
        load(9);
        // Type 9 matches no path, so no request is sent and the callback never runs.
        assertNull(server.last);
        assertEquals(0, saved.size());
    }
}
