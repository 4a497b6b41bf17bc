/*
 * Shows a fixed list of the twelve zodiac signs. onViewCreated first refills zodiacList with one
 * ZodiacItem per sign, each an icon resource, a name and a date range, then setupRecycler hides
 * the title bar's back button, sets the title and a blue background, and attaches an XingAdapter
 * with a LinearLayoutManager before passing the list to setData.
 */
package ui.fragments;

import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.winner.tool.toolsbox.largeread.adapter.XingAdapter;

import java.util.ArrayList;
import java.util.List;

import model.ZodiacItem;

import databinding.ZodiacBinding;

/**
 * 星座列表页面
 */
public final class ZodiacFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    private ZodiacBinding binding;
    /**
     * Lives as long as the fragment and is refilled each time the view is created.
     */
    private final List<ZodiacItem> zodiacList = new ArrayList<>();

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ZodiacBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling first means the list already holds all twelve items when setupRecycler passes it
        // on.
        initZodiacData();
        setupRecycler(view);
    }

    public final ZodiacBinding getBinding() {
        return binding;
    }

    /**
     * Fills zodiacList anew with the twelve items. The order of the add calls below is the row
     * order shown.
     */
    public final void initZodiacData() {
        // onViewCreated runs again when the view is recreated, for example on returning from the
        // back stack; without clearing, that second pass would leave 24 items.
        zodiacList.clear();
        // (3月21日~4月19日)
        zodiacList.add(new ZodiacItem(R.mipmap.muyangzuo, "白羊座", "(3月21日~4月19日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.jinniuzuo, "金牛座", "(4月20日～5月20日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.shuangzizuo, "双子座", "(5月21日～6月21日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.juxiezuo, "巨蟹座", "(6月22日～7月22日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.shizizuo, "狮子座", "(7月23日～8月22日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.chunvzuo, "处女座", "(8月23日～9月22日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.tianchengzuo, "天秤座", "(9月23日～10月23日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.tianhezuo, "天蝎座", "(10月24日～11月22日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.sheshouzuo, "射手座", "(11月23日～12月21日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.mojiezuo, "摩羯座", "(12月22日～1月19日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.shuipingzuo, "水瓶座", "(1月20日～2月18日)"));
        zodiacList.add(new ZodiacItem(R.mipmap.shuangyuzuo, "双鱼座", "(2月19日～3月20日)"));
    }

    public void setupRecycler(View view) {
        binding.titleBar.backButton.setVisibility(View.GONE);
        binding.titleBar.titleText.setText("星座");
        binding.titleBar.titleRoot.setBackgroundColor(android.graphics.Color.BLUE);
        XingAdapter adapter = new XingAdapter(requireContext());
        // LinearLayoutManager with no orientation given lays rows out vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(zodiacList);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reached as ZodiacFragment.Companion.newInstance(); no arguments are set on the fragment.
         */
        public ZodiacFragment newInstance() {
            return new ZodiacFragment();
        }
    }
}
