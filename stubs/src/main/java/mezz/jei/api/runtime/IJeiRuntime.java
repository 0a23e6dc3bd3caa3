// Stand-in for JEI's IJeiRuntime.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
    mezz.jei.api.helpers.IJeiHelpers getJeiHelpers();
    IRecipesGui getRecipesGui();
}
