/*
 * Binds one of four row kinds in a multi-type list, chosen by viewType: contact rows, child
 * contact rows, goods rows and about-page rows. Each method switches on the same viewType and
 * casts the shared multiAdapter to the adapter type for that kind. While binding, it reads that
 * adapter's selection state: the checked or selected position, the contact name list, and the
 * all-selected and edit flags. Goods rows hand both their layout and their binding back to the
 * goods adapter.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;
import com.stark.usersys.lib.goods.bean.GoodsBean;
import com.stark.usersysui.lib.vip.BaseGoodsAdapter;

import flc.ast.R;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.adapter.ContactsChildAdapter;
import flc.ast.bean.ChildBean;

import java.util.Iterator;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public final class ContactItemProvider extends BaseItemProvider {

    /**
     * Selects the row kind: 0 is a contact, 1 a child contact, 2 goods, and anything else an about
     * item. It also fixes which adapter type multiAdapter must be, since every method casts it to
     * match and a mismatch throws ClassCastException.
     */
    public final int viewType;
    public final StkProviderMultiAdapter multiAdapter;

    public ContactItemProvider(StkProviderMultiAdapter multiAdapter, int viewType) {
        this.viewType = viewType;
        this.multiAdapter = multiAdapter;
    }

    @Override
    public int getItemViewType() {
        // Every branch returns 1, so each instance reports type 1 whatever its viewType is.
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public int getLayoutId() {
        switch (viewType) {
            case 0:
                return R.layout.item_contact;
            case 1:
                return R.layout.item_child;
            case 2:
                BaseGoodsAdapter goodsAdapter = (BaseGoodsAdapter) multiAdapter;
                return goodsAdapter.getLayoutId();
            default:
                return R.layout.item_def_about;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        switch (viewType) {
            case 0: {
                ContactInfo contactInfo = (ContactInfo) o;
                ContactsAdapter contactsAdapter = (ContactsAdapter) multiAdapter;
                boolean isDecet = false;
                // A contact counts as detected when its name equals any entry of the adapter's
                // contactList; the scan stops at the first match.
                Iterator<String> it = contactsAdapter.contactList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (contactInfo.getName().equals(it.next())) {
                        isDecet = true;
                        break;
                    }
                }
                int adapterPosition = baseViewHolder.getAdapterPosition();
                // The header view is hidden only on the row at the adapter's checkedPosition.
                baseViewHolder.setVisible(R.id.v_head, contactsAdapter.checkedPosition != adapterPosition);
                // Expects a non-empty name, since substring(0, 1) throws on an empty one; the
                // child branch below checks with TextUtils.isEmpty first.
                baseViewHolder.setText(R.id.tv_head, contactInfo.getName().substring(0, 1));
                baseViewHolder.getView(R.id.iv_decet).setSelected(isDecet);
                baseViewHolder.setText(R.id.tv_name, contactInfo.getName());
                baseViewHolder.setText(R.id.tv_phone, contactInfo.getPhone());
                return;
            }
            case 1: {
                ChildBean childBean = (ChildBean) o;
                int adapterPosition = baseViewHolder.getAdapterPosition();
                ContactsChildAdapter childAdapter = (ContactsChildAdapter) multiAdapter;
                baseViewHolder.setVisible(R.id.v_head, childAdapter.selectedPosition != adapterPosition);
                if (!TextUtils.isEmpty(childBean.getName())) {
                    baseViewHolder.setText(R.id.tv_head, childBean.getName().substring(0, 1));
                }
                // The check mark appears only while allSelected is set; it shows the item's own
                // selected flag, but edit mode forces it on.
                if (childAdapter.allSelected) {
                    baseViewHolder.getView(R.id.iv_decet).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_decet).setSelected(childBean.isSelected());
                    if (childAdapter.editMode) {
                        baseViewHolder.getView(R.id.iv_decet).setSelected(true);
                    }
                } else {
                    baseViewHolder.getView(R.id.iv_decet).setVisibility(View.GONE);
                }
                baseViewHolder.setText(R.id.tv_name, childBean.getName());
                baseViewHolder.setText(R.id.tv_phone, childBean.getTell());
                return;
            }
            case 2:
                GoodsBean goodsBean = (GoodsBean) o;
                ((BaseGoodsAdapter) multiAdapter).convert(baseViewHolder, goodsBean);
                return;
            default:
                baseViewHolder.setText(R.id.tv_title, ((AboutItem) o).getTitle());
                // The divider is hidden on the last real data row: with five items it shows at
                // positions 0 to 3 and hides at 4.
                baseViewHolder.setVisible(R.id.v_line, baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) multiAdapter).getRealDataCount() - 1);
                return;
        }
    }
}
