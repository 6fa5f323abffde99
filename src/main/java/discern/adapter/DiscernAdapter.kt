/*
 * Displays DiscernInfoBean results in a RecyclerView, one data-bound row each, showing a name and,
 * when a score is present, a percentage. onCreateViewHolder inflates the row through
 * DataBindingUtil and keeps only its root view, and onBindViewHolder later fetches that binding
 * back from the item view. The adapter only reads dataList.
 */
package discern.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.clean.scanlibrary.R
import com.clean.scanlibrary.bean.DiscernInfoBean
import com.clean.scanlibrary.databinding.DiscernItemLayoutBinding
import java.math.BigDecimal
import java.math.RoundingMode

class DiscernAdapter(
    val context: Context,
    val dataList: ArrayList<DiscernInfoBean>
) : RecyclerView.Adapter<DiscernAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        if (dataList != null && dataList.size > 0) {
            return dataList.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: DiscernAdapter.ViewHolder, position: Int) {
        // This is null when the item view was not inflated through data binding, and the row is
        // then left as it was.
        val binding = DataBindingUtil.getBinding<DiscernItemLayoutBinding>(holder.itemView)
        if (null != binding) {
            val bean: DiscernInfoBean = dataList[position]
            if (!TextUtils.isEmpty(bean.score)) {
                // The score is rounded to two places before scaling, so "0.8567" becomes 0.86,
                // then 86.0, shown as 86.0%.
                val bigDecimal: BigDecimal = BigDecimal(bean.score).setScale(2, RoundingMode.HALF_UP)
                val score = bigDecimal.multiply(BigDecimal(100)).toDouble()
                binding.itemScore.visibility = View.VISIBLE
                binding.itemScore.setText("相似度：" + score + "%")
            } else {
                // Hiding is needed because recycled rows may still show a previous item's score.
                binding.itemScore.visibility = View.GONE
            }
            binding.itemName.setText("相似物："+bean.name)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscernAdapter.ViewHolder {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.discern_item_layout,
            parent,
            false
        )
        val binding: DiscernItemLayoutBinding = dataBinding as DiscernItemLayoutBinding
        // The binding is not stored in the holder; it stays attached to the root view, which is
        // where onBindViewHolder finds it.
        return ViewHolder(binding.root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
