/*
 * Chooses the health cards shown in a RecyclerView from the machine types available when the
 * presenter is constructed. It then installs a new HealthCardAdapter over those cards.
 */
package app.homecard;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.MachineEnum;

import app.device.util.CommonUtils;
import app.home.cards.ActivityCardAdapter;
import app.home.cards.HeartCardAdapter;
import app.home.cards.JumpCardAdapter;
import app.home.cards.SleepCard;
import app.home.cards.TrainingCard;
import health.card.base.CardAdapter;

import java.util.ArrayList;
import java.util.List;

// 按设备类型初始化卡片
public class TrainingCardsPresenter {
    public Activity activity;
    public RecyclerView recyclerView;
    public List<CardAdapter> cards = new ArrayList<>();
    public JumpCardAdapter jumpCard;
    public HealthCardAdapter adapter;
    public List<MachineEnum> machineTypes;
    public TrainingCard defaultCard;

    public TrainingCardsPresenter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        machineTypes = CommonUtils.getAvailableMachines();
        defaultCard = new TrainingCard(this.activity);
    }

    /**
     * Rebuilds the card list from scratch on each call. With WATCH it adds activity, training,
     * heart and sleep cards, reusing the same defaultCard instance every time. Without WATCH it
     * can add only a JUMP card, which is kept in jumpCard. machineTypes is not read again, so
     * later changes to the available machines are not picked up.
     */
    public void buildCards(){
        cards.clear();
        if (machineTypes.contains(MachineEnum.WATCH)) {
            cards.add(new ActivityCardAdapter(activity));
            cards.add(defaultCard);
            cards.add(new HeartCardAdapter(activity));
            cards.add(new SleepCard(activity));
        }else {
            if (machineTypes.contains(MachineEnum.SCALES)) {

            }
            if (machineTypes.contains(MachineEnum.JUMP)) {
                jumpCard = new JumpCardAdapter(activity);
                cards.add(jumpCard);
            }
        }
        // Each call replaces adapter and the RecyclerView's adapter, then loads its data.
        adapter = new HealthCardAdapter(cards);
        recyclerView.setAdapter(adapter);
        adapter.refreshData();
    }

}
