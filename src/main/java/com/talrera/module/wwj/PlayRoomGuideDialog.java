/*
 * Shows guide images for a play type one at a time, moving on with each tap. onViewCreated picks
 * the small-screen or big-screen comma-separated URL list, choosing by the screen type in the
 * shared MyContext.gameState, and sets a matching aspect ratio on the image. It then loads every
 * URL on a disk I/O thread and hands the loaded bitmaps back to the main thread, which shows the
 * first one. Tapping past the last loaded image posts 2052 on the default EventBus and dismisses
 * the dialog.
 */
package com.talrera.module.wwj;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.compose.R;
import com.talrera.compose.util.AppExecutors;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.base.MyContext;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PlayRoomGuideDialog extends CompatDialog {

    @BindView(R.id.img)
    ImageView img;
    /**
     * Set only by newInstance and not stored in the arguments Bundle; when it is null,
     * onViewCreated dismisses the dialog straight away.
     */
    private PlayTypeEntity playType;
    private int currentIndex = 0;

    /**
     * Empty until the main-thread hand-off replaces it. A tap before loading finishes raises
     * currentIndex to 1, which is at least size 0, so the dialog closes.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    public static PlayRoomGuideDialog newInstance(PlayTypeEntity playType) {
        Bundle args = new Bundle();
        PlayRoomGuideDialog fragment = new PlayRoomGuideDialog();
        fragment.setArguments(args);
        fragment.playType = playType;
        return fragment;
    }

    @OnClick(R.id.img)
    public void onClick() {
        // Example with three loaded images: taps raise the index to 1 and then 2 and show those
        // images; the third tap makes it 3, which equals the size, so the guide ends.
        currentIndex++;
        if (currentIndex >= bitmaps.size()) {
            // A bare Integer is posted, not a MsgEvent. EventBus delivers by event type, so only
            // subscribers that take an Integer receive it.
            EventBus.getDefault().post(2052);
            dismissAllowingStateLoss();
        } else if (currentIndex < bitmaps.size()) {
            img.setImageBitmap(bitmaps.get(currentIndex));
        }

    }

    @Override
    protected int getLayoutResource() {
        return com.chaojijia.shenzhen.R.layout.dy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.chaojijia.shenzhen.R.style.gu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (playType == null) {
            dismissAllowingStateLoss();
            return;
        }
        String[] imageUrls;
        // The same screen-type test is repeated below for the aspect ratio, so both choices always
        // agree.
        if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) {
            imageUrls = playType.smallGuideImg.split(",");
        } else {
            imageUrls = playType.bigGuideImg.split(",");
        }
        // split always returns at least one element, so an empty first entry means the chosen list
        // holds nothing to show.
        if (imageUrls == null || TextUtils.isEmpty(imageUrls[0])) {
            dismissAllowingStateLoss();
            return;
        }
        // The cast requires the ImageView's parent to be a ConstraintLayout. The ratio string
        // shapes the view to the guide images for that screen type.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        if (MyContext.gameState.screenType == GameState.ScreenType.SMALL) {
            layoutParams.dimensionRatio = "750:1334";
        } else {
            layoutParams.dimensionRatio = "1125:2436";
        }

        // loadOnlySync blocks for each image, so the loop runs off the main thread.
        AppExecutors.diskIO().execute(new Runnable() {

            @Override
            public void run() {
                final List<Bitmap> loaded = new ArrayList<>();
                for (int i = 0; i < imageUrls.length; i++) {
                    Bitmap bitmap = ImageUtil.loadOnlySync(getContext(), imageUrls[i]);
                    // Images that fail to load are skipped. bitmaps can then be shorter than the
                    // URL list, and currentIndex counts loaded images only.
                    if (bitmap != null) {
                        loaded.add(bitmap);
                    }
                }

                AppExecutors.mainThread().execute(new Runnable() {

                    @Override
                    public void run() {
                        // The list is assigned on the main thread, which is also where onClick
                        // reads it. If nothing loaded, the image stays blank and the first tap
                        // closes the dialog.
                        bitmaps = loaded;
                        if (!bitmaps.isEmpty())
                            img.setImageBitmap(bitmaps.get(0));
                    }
                });
            }
        });
    }
}
