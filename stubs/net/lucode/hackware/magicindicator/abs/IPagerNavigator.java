// Stand-in for MagicIndicator's navigator contract (not served): what a MagicIndicator holds as its navigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
}
