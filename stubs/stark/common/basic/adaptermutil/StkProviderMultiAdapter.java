// Stand-in for outside code that can't be had (stark.common library): a BRVAH provider adapter
// whose items all go to the plain provider registered for them.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provider adapter: every item is shown by the first registered provider that is not a
 * {@link StkSingleSpanProvider}; the view types of span providers take a whole row in a grid.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final Set<Integer> spanTypes = new HashSet<>();
    private Integer itemType;

    public StkProviderMultiAdapter() {
        setGridSpanSizeLookup((manager, viewType, position) -> spanTypes.contains(viewType) ? manager.getSpanCount() : 1);
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkSingleSpanProvider) spanTypes.add(provider.getItemViewType());
        else if (itemType == null) itemType = provider.getItemViewType();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return itemType == null ? 0 : itemType;
    }
}
