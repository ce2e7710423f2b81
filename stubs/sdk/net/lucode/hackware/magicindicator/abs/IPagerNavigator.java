// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator
// (MagicIndicator is not served by any registry): what a MagicIndicator shows and forwards page
// events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's notifyDataSetChanged().
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator is the indicator's content: builds its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
