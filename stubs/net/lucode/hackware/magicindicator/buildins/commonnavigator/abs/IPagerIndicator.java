// Stand-in for MagicIndicator's IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected tab; given the title views and the selected position. */
public interface IPagerIndicator {
    void onPageSelected(List<View> titleViews, int position);
}
