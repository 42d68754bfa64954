/*
 * Multi-provider list of MediaFileBean items that registers a StkSingleSpanProvider given 125,
 * then a MediaItemProvider.
 */
package flc.ast.adapter;

import app.adapter.MediaItemProvider;

import media.MediaFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImgAndVideoItemAdapter extends StkProviderMultiAdapter<MediaFileBean> {

    public ImgAndVideoItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new MediaItemProvider());
    }
}
