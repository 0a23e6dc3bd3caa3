// Stand-in for JEI's IJeiHelpers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    mezz.jei.api.recipe.IFocusFactory getFocusFactory();
}
