package flc.ast.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ItemRvRecordStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * One row per send or receive record: its description and time, then its items in the child
 * adapter of the record's type (1 image, 2 video, 3 audio, 4 apk, 5 contacts). Item clicks of
 * the child adapters go to this adapter's item click listener.
 */
public class RecordAdapter extends BaseDBRVAdapter<SendBean, ItemRvRecordStyleBinding> {

    /** True for send records, false for received ones. */
    public boolean sendMode;
    /**
     * Read only while a row is bound and copied into a new child adapter, so rows show a change
     * only after they are bound again.
     */
    public boolean editMode;
    /**
     * Default false; set it together with editMode before the rows are bound.
     */
    public boolean allSelected;

    public RecordAdapter() {
        super(R.layout.item_rv_record_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemRvRecordStyleBinding> helper, SendBean item) {
        super.convert(helper, item);
        ItemRvRecordStyleBinding binding = helper.getDataBinding();
        binding.titleText.setText(item.getDesc());
        binding.timeText.setText(item.getCreateTime());

        BaseQuickAdapter<ChildBean, ?> childAdapter;
        // The record's item list must be set. An empty list gives -1 here.
        int lastPosition = item.getBeans().size() - 1;
        switch (item.getType()) {
            case 1: {
                ImageAdapter adapter = new ImageAdapter();
                adapter.editMode = editMode;
                adapter.allSelected = allSelected;
                childAdapter = adapter;
                break;
            }
            case 2: {
                VideoAdapter adapter = new VideoAdapter();
                adapter.editMode = editMode;
                adapter.allSelected = allSelected;
                childAdapter = adapter;
                break;
            }
            case 3: {
                AudioChildAdapter adapter = new AudioChildAdapter();
                adapter.editMode = editMode;
                adapter.allSelected = allSelected;
                childAdapter = adapter;
                break;
            }
            case 4: {
                // A sent record holds installed apps by package name, a received one APK files.
                ApkChildAdapter adapter = new ApkChildAdapter();
                adapter.showAppInfo = sendMode;
                // The last row has no divider.
                adapter.selectedPosition = lastPosition;
                adapter.editMode = editMode;
                adapter.allSelected = allSelected;
                childAdapter = adapter;
                break;
            }
            // Any type other than 1 to 4 ends up here, so an unknown type shows as contacts.
            default: {
                ContactsChildAdapter adapter = new ContactsChildAdapter();
                adapter.selectedPosition = lastPosition;
                // Contact rows read these two flags the other way round: allSelected shows the
                // check marks and lets taps toggle them, editMode forces them on.
                adapter.allSelected = editMode;
                adapter.editMode = allSelected;
                childAdapter = adapter;
                break;
            }
        }
        // Copies whatever listener this adapter holds at bind time. A listener set later reaches
        // only rows bound after it.
        childAdapter.setOnItemClickListener(getOnItemClickListener());
        childAdapter.setList(item.getBeans());
        // Pictures and videos are thumbnails in a grid, the other kinds rows in a list.
        binding.listView.setLayoutManager(item.getType() <= 2
                ? new GridLayoutManager(getContext(), 4) : new LinearLayoutManager(getContext()));
        // Each bind builds a new child adapter, which replaces the one a recycled row held.
        binding.listView.setAdapter(childAdapter);
    }
}
