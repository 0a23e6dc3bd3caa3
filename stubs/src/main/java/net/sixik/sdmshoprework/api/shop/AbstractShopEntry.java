// Stand-in for SDMShop Rework's AbstractShopEntry: an entry of the shop.
package net.sixik.sdmshoprework.api.shop;

public class AbstractShopEntry {}
