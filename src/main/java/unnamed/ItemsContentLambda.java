/*
 * One invokable with two behaviours chosen by the constructor. The (List, Transform) constructor
 * sets kind 0, which registers every list element as a lazy item on a ListScope with key,
 * content-type and body lambdas. The (Transform, List) constructor sets kind 1, which turns a
 * clicked index into a RemotePhotoClicked event carrying the list and passes it to content.
 */
package unnamed;

import java.util.List;

public final class ItemsContentLambda implements Transform {

    public final byte kind;
    public final List items;
    public final Transform content;

    public ItemsContentLambda(List items, Transform content) {
        this.kind = 0;
        this.items = items;
        this.content = content;
    }

    public ItemsContentLambda(Transform content, List items) {
        this.kind = 1;
        this.content = content;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = kind;
        UnitValue unit = UnitValue.INSTANCE;
        List<Object> p = this.items;
        Transform h = this.content;
        switch(b) {
            default:
                // Kind 1 expects an Integer argument; anything else fails the cast.
                int n = ((Integer)o).intValue();
                h.invoke(new RemotePhotoClicked(n, p));
                return unit;
            case 0:
                final ListScope scope = (ListScope)o;
                scope.getClass();
                final KeyProvider keyProvider = new KeyProvider((byte) 2);
                final int size = p.size();
                final KeyLambda keyLambda = new KeyLambda(keyProvider, p, (byte) 0);
                ContentTypeLambda contentType = new ContentTypeLambda(p, (byte) 0);
                final ItemContentBody content = new ItemContentBody(p, h, (byte) 0);
                scope.items(size, keyLambda, contentType, new ComposableFunction(802480018, true, content));
                return unit;
        }
    }
}
