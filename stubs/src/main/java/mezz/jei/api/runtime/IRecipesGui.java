// Stand-in for JEI's IRecipesGui.
package mezz.jei.api.runtime;

public interface IRecipesGui {
    <V> void show(mezz.jei.api.recipe.IFocus<V> focus);
}
