/*
 * Immutable checklist form whose constructor hands FormBase one flat list of items, gathered from
 * partitions or, when stages exist, from each stage's partitions. copy rebuilds a form and chooses
 * each list from the original or from its arguments by a bitmask; equals, hashCode and toString
 * cover all six fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ChecklistEditForm extends FormBase {
    public final String id;
    public final String title;
    public final int version;
    public final List partitions;
    public final List stages;
    public final List fieldsAdditions;

    public ChecklistEditForm(String id, String title, int version, List partitions, List stages, List fieldsAdditions) {
        // flattenSections is static and runs before any field is set, because the superclass
        // constructor must be called first.
        super(id, title, flattenSections(id, title, partitions, stages));
        this.id = id;
        this.title = title;
        this.version = version;
        this.partitions = partitions;
        this.stages = stages;
        this.fieldsAdditions = fieldsAdditions;
    }

    private static java.util.ArrayList flattenSections(String id, String title, List partitions, List stages) {
        // The getClass calls serve as null checks: a null id or title throws NullPointerException
        // before any list is built.
        id.getClass();
        title.getClass();
        // With no stages, items come straight from partitions; with one or more stages, partitions
        // are ignored and only the stages' fields contribute.
        if (stages.isEmpty()) {
            java.util.ArrayList result = new java.util.ArrayList();
            Iterator it = partitions.iterator();
            while (it.hasNext()) {
                Partition part = (Partition) it.next();
                ListUtils.addAllTo(part.items, result);
            }
            return result;
        }
        java.util.ArrayList result2 = new java.util.ArrayList();
        Iterator it2 = stages.iterator();
        while (it2.hasNext()) {
            // A stage's fields hold Partition objects; their items are gathered per stage in temp,
            // then appended, so the order is stage first, then partition, then item.
            Iterable fields = ((Stage) it2.next()).fields;
            java.util.ArrayList temp = new java.util.ArrayList();
            Iterator it3 = fields.iterator();
            while (it3.hasNext()) {
                Partition part2 = (Partition) it3.next();
                ListUtils.addAllTo(part2.items, temp);
            }
            ListUtils.addAllTo(temp, result2);
        }
        return result2;
    }

    /**
     * Bit 8 keeps the original partitions, 0x10 the original stages and 0x20 the original
     * fieldsAdditions; a clear bit takes the argument instead. For example, mask 0x18 keeps
     * partitions and stages but uses the passed fields. id, title and version always come from
     * form.
     */
    public static ChecklistEditForm copy(ChecklistEditForm form, java.util.ArrayList parts, java.util.ArrayList stages, java.util.ArrayList fields, int mask) {
        String id = form.id;
        String title = form.title;
        int version = form.version;
        List partsList = (mask & 8) != 0 ? form.partitions : parts;
        List stagesList = (mask & 0x10) != 0 ? form.stages : stages;
        List fieldsList = (mask & 0x20) != 0 ? form.fieldsAdditions : fields;
        id.getClass();
        title.getClass();
        return new ChecklistEditForm(id, title, version, partsList, stagesList, fieldsList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ChecklistEditForm) {
            ChecklistEditForm other = (ChecklistEditForm) obj;
            return Equality.areEqual(this.id, other.id)
                && Equality.areEqual(this.title, other.title)
                && this.version == other.version
                && this.partitions.equals(other.partitions)
                && this.stages.equals(other.stages)
                && this.fieldsAdditions.equals(other.fieldsAdditions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds id, title, version, partitions and stages through helpers that take the running
        // result and 31, then adds fieldsAdditions' hash; equals compares the same six fields, so
        // equal forms give equal hashes.
        int result = this.id.hashCode() * 31;
        result = TextHash.hashString(this.title, result, 31);
        result = Registry.hashInt(this.version, result, 31);
        result = RuntimeHelper.hashObject(this.partitions, result, 31);
        result = RuntimeHelper.hashObject(this.stages, result, 31);
        return result + this.fieldsAdditions.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = RuntimeHelper.buildPrefix("ChecklistEditForm(id=", this.id, ", title=", this.title, ", version=");
        sb.append(this.version);
        sb.append(", partitions=");
        sb.append(this.partitions);
        sb.append(", stages=");
        sb.append(this.stages);
        sb.append(", fieldsAdditions=");
        sb.append(this.fieldsAdditions);
        sb.append(")");
        return sb.toString();
    }
}
