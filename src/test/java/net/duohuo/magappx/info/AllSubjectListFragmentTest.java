/*
 * Opens the allSubjectList screen through Start against ApiServer and checks its title, its
 * request and its rows.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.stubs.ApiServer;
import net.duohuo.stubs.Start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllSubjectListFragmentTest {

    static final String PATH = "/mag/info/v1/info/subjectList";

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void showsOneRowPerSubjectOfTheGroup() throws Exception {
        Activity activity = Start.open("allSubjectList", "groupId=3");
        assertEquals("专题列表", activity.getTitle());
        // Drawing the last of the 3 rows asks for page 2; the server slices from min(3, 20) = 3,
        // which gives an empty list, so paging stops there.
        assertEquals(PATH + "?groupId=3&page=2", server.last);
        assertEquals(List.of("城市更新进行时", "冬季出行指南", "本地美食地图"), Start.rows(activity));
    }

    @Test
    public void anEmptyListShowsTheEmptyRow() throws Exception {
        // Replaces this path's reply before the screen opens, so page 1 is empty and only the
        // placeholder row shows.
        server.data.put(PATH, JSON.parseObject("{\"success\":true,\"list\":[]}"));
        assertEquals(List.of("暂无内容"), Start.rows(Start.open("allSubjectList", "groupId=3")));
    }
}
