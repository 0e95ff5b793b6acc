/*
 * Maps proposal DTOs to ProposalItems that share one source, keeping one item per DTO in input
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertProposalDto;

public final class ProposalMapper {
    public static ArrayList toProposalItems(List list, ProposalSource proposalSource) {
        String str;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AIExpertProposalDto.Draft draft = ((AIExpertProposalDto) it.next()).getDraft();
            // A missing draft, null text or blank text all become null text instead of dropping
            // the item.
            if (draft == null || (str = draft.getText()) == null || StringUtils.isBlank(str)) {
                str = null;
            }
            arrayList.add(new ProposalItem(str, proposalSource));
        }
        return arrayList;
    }
}
