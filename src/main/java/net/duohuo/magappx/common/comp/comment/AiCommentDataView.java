/*
 * Shows a list of suggested short comment texts as tappable rows, fetched from a server endpoint
 * chosen by content type. The static loadAiComment picks the URL and parameter name from an
 * AiCommentType and issues a GET. On success it passes the "data" array to the SaveDataCallback,
 * then hands a non-empty array to the view's setData. bindView inflates one row per array entry
 * and reports the tapped row's text through AiCommentCallback. The root view is hidden at first
 * and is made visible only when bindView receives a non-empty array.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class AiCommentDataView extends DataView<JSONArray> {

    @BindView(R.id.box)
    LinearLayout boxV;

    AiCommentCallback mAiCommentCallback;

    public AiCommentDataView(Context context, View view) {
        super(context, view);
        // Starts hidden so an empty or never-loaded suggestion box takes no space; bindView makes
        // it visible only for a non-empty array.
        getRootView().setVisibility(View.GONE);

    }


    @Override
    public void bindView(final JSONArray array) {
        if (array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                View cellView = LayoutInflater.from(getContext()).inflate(R.layout.ai_comment_item, null);
                TextView contentV = cellView.findViewById(R.id.text);
                // The element is looked up with the loop index passed as a string, so entries are
                // read in order "0", "1", and so on.
                final String content = SafeJsonUtil.getString(array, i + "");

                contentV.setText(content);
                boxV.addView(cellView);
                // The row's own text is captured as a final local, so each row reports its own
                // suggestion. The callback field is read at click time, so a callback set after
                // binding still receives clicks.
                cellView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAiCommentCallback != null) {
                            mAiCommentCallback.onCommentClick(content);
                        }
                    }
                });
            }
            getRootView().setVisibility(View.VISIBLE);
        } else {
            getRootView().setVisibility(View.GONE);
        }
    }

    public void setAiCommentCallback(AiCommentCallback aiCommentCallback) {
        this.mAiCommentCallback = aiCommentCallback;
    }

    /**
     * aiCommentType must not be null because its type is read at once. An unrecognized type
     * returns before any request, and neither callback runs.
     */
    public static void loadAiComment(final AiCommentDataView aiCommentDataView, AiCommentType aiCommentType, final SaveDataCallback saveDataCallback) {
        Net net = Net.url("");

        if (AiCommentType.TYPE_SHARE == aiCommentType.type) {
            net.setUrl("https://app.news.example/mag/circle/v4/show/loadRecommendShortComment");
            net.param("content_id", aiCommentType.contentId);
        } else if (AiCommentType.TYPE_VIDEO == aiCommentType.type) {
            net.setUrl("https://app.news.example/mag/livevideo/v2/video/loadRecommendShortComment");
            net.param("content_id", aiCommentType.contentId);
        } else if (AiCommentType.TYPE_INFO == aiCommentType.type) {
            net.setUrl("https://app.news.example/mag/info/v3/info/loadRecommendShortComment");
            // Info content sends its id as "id", while share and video content send "content_id".
            net.param("id", aiCommentType.contentId);
        } else {
            return;
        }

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                if (res.success()) {
                    JSONArray array = SafeJsonUtil.getJSONArray(res.json(), "data");
                    // saveData runs on every successful response, even when the array is empty,
                    // and before the view is updated. On a failed response neither saveData nor
                    // setData is called.
                    if (saveDataCallback != null) {
                        saveDataCallback.saveData(array);
                    }
                    // An empty result does not touch the view, so it keeps whatever it last showed
                    // (hidden if it was never bound).
                    if (array.size() > 0) {
                        if (aiCommentDataView != null) {
                            aiCommentDataView.setData(array);
                        }
                    }

                }
            }
        });

    }

    public static class AiCommentType {
        /**
         * Type codes compared against AiCommentType.type: 1 is info, 2 is share, 3 is video.
         */
        public static final int TYPE_SHARE = 2;
        public static final int TYPE_VIDEO = 3;
        public static final int TYPE_INFO = 1;

        String contentId;
        int type;

        public AiCommentType(int type, String contentId) {
            this.type = type;
            this.contentId = contentId;
        }

    }

    public interface AiCommentCallback {
        void onCommentClick(String content);
    }

    public interface SaveDataCallback {
        void saveData(JSONArray array);
    }
}
