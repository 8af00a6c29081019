/*
 * Shows a two-column material preview: the MaterialBean list passed in the intent under
 * "materialPreview" fills both a left and a right RecyclerView. initData2 builds the two adapters
 * and installs scroll syncing before giving both adapters the same list. Scroll syncing works
 * through touch listeners. When a finger goes down on one list while the other list is idle, a
 * scroll listener is attached that copies every scroll delta to the other list. That scroll
 * listener removes itself once the touched list comes to rest. Tapping an item, the left layout,
 * or the background once the activity is resumed closes the screen.
 */
package com.syrelia.zjsmerchant.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.adapter.OrderDetailsMaterialLeft_Adapter;
import com.syrelia.zjsmerchant.adapter.OrderDetailsMaterialright_Adapter;
import com.syrelia.zjsmerchant.common.BaseActivity;
import com.syrelia.zjsmerchant.model.MaterialBean;
import com.syrelia.zjsmerchant.widget.FullyLinearLayoutManager;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;


/**
 * 材料预览
 */
public class OrderDetailMaterial_PreviewActivity extends BaseActivity implements CustomAdapt {


    @BindView(R.id.rcy_MaterialLeft)
    RecyclerView rcyMaterialLeft;
    @BindView(R.id.rcy_MaterialRight)
    RecyclerView rcyMaterialRight;
    @BindView(R.id.ll_Bg)
    LinearLayout llBg;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    /**
     * Set to true in onResume and reset in onStart, so it is false from the start of each onStart
     * until onResume runs. Background clicks in that window are ignored.
     */
    boolean resumed = false;
    OrderDetailsMaterialLeft_Adapter leftAdapter;
    OrderDetailsMaterialright_Adapter rightAdapter;
    List<MaterialBean> materialList;


    /**
     * A tap on either a whole left row or a child view inside it closes the preview.
     */
    private void setupLeftList() {
        rcyMaterialLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new OrderDetailsMaterialLeft_Adapter();
        rcyMaterialLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
            }
        });

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
            }
        });
    }


    /**
     * The right adapter has only an item click listener, so taps on its child views do not finish
     * the activity.
     */
    private void setupRightList() {
        rcyMaterialRight.setLayoutManager(new FullyLinearLayoutManager(this));
        rightAdapter = new OrderDetailsMaterialright_Adapter();
        rcyMaterialRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
            }
        });
    }


    /**
     * Attached to the left list only while it is being driven by touch. For example, if the left
     * list scrolls dy=30, the right list is scrolled by 30 as well.
     */
    private final RecyclerView.OnScrollListener scrollRightListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            rcyMaterialRight.scrollBy(dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once the left list stops, including after a fling, the mirroring is removed, so
            // later scrollBy calls made on the left list are not copied back to the right.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);
            }
        }
    };

    /**
     * This is the mirror of scrollRightListener: right-list scroll deltas are copied to the left
     * list until the right list goes idle.
     */
    private final RecyclerView.OnScrollListener scrollLeftListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            rcyMaterialLeft.scrollBy(dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);
            }
        }
    };

    /**
     * A list attaches its forwarding listener only while the other list is idle. So at most one
     * direction of forwarding is active, and scrollBy on one list cannot bounce back as a
     * forwarded scroll.
     */
    private void setupScrollSync() {
        //左边滑动，同步右边
        rcyMaterialLeft.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int lastScrollY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Forwards the event to onTouchEvent only while this list is idle, and always
                // returns false. The listener just observes, and the RecyclerView keeps handling
                // the touch itself.
                final int scrollState = rv.getScrollState();
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                    return false;
                } else {
                    return false;
                }

            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && rcyMaterialRight.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // Records the scrollY at finger down. At ACTION_UP, an unchanged value removes
                    // the forwarding listener at once; otherwise the listener stays until the
                    // scroll listener sees IDLE.
                    lastScrollY = rv.getScrollY();
                    rv.addOnScrollListener(scrollRightListener);
                } else if (event.getAction() == MotionEvent.ACTION_UP && rv.getScrollY() == lastScrollY) {
                    rv.removeOnScrollListener(scrollRightListener);
                }
            }

            // Left empty because this listener never intercepts, so it has nothing to react to.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        //右边滑动，同步左边
        rcyMaterialRight.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // This works the same as the left list's listener, with the roles swapped: the touched
            // right list drives the left list.
            private int lastScrollY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                final int scrollState = rv.getScrollState();
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                    return false;
                } else {
                    return false;
                }
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && rcyMaterialLeft.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    lastScrollY = rv.getScrollY();
                    rv.addOnScrollListener(scrollLeftListener);
                } else if (event.getAction() == MotionEvent.ACTION_UP && rv.getScrollY() == lastScrollY) {
                    rv.removeOnScrollListener(scrollLeftListener);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Its only job is to install the scroll syncing. It runs from initData2 after both adapters
     * are set up.
     */
    private void initNetReceiver() {

        setupScrollSync();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetails_material_preview;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData2(Bundle saveInstanceState) {

        // Both adapters get this same list instance, so left and right rows match up by position.
        materialList = getIntent().getParcelableArrayListExtra("materialPreview");

        // Both adapters must exist before showIndex, setTaxesShown and setNewData are called on
        // them.
        setupLeftList();
        setupRightList();
        initNetReceiver();

        // showIndex is called only on the left adapter.
        leftAdapter.showIndex();
        // Defaults to false, which hides the taxes column; isUnit (tax-included quote) shows it.
        boolean isUnit = getIntent().getBooleanExtra("isUnit",false);
        rightAdapter.setTaxesShown(isUnit);

        leftAdapter.setNewData(materialList);
        rightAdapter.setNewData(materialList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumed = false;
    }

    @OnClick({R.id.left_layout, R.id.ll_Bg})
    public void onViewClicked(View view) {
        // left_layout always finishes. ll_Bg finishes only when resumed is true. For example, a
        // background tap delivered between onStart and onResume is ignored.
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.ll_Bg:
                if (resumed) {
                    finish();
                }
        }

    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth returning false, this makes AutoSize scale this screen by
        // its height, treating the screen height as 667dp.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
