/*
 * Two-argument callback that renders the held TextClassification through
 * TextClassifierHelper.render.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassifierFunction implements TwoArgContent {
    public final TextClassification classifier;

    public TextClassifierFunction(TextClassification classifier) {
        this.classifier = classifier;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        final TextClassification classifier = this.classifier;
        // The first argument must be a ComposerHandle or the cast throws; the second is ignored.
        final ComposerHandle composer = (ComposerHandle) obj1;

        return TextClassifierHelper.render(classifier, composer);
    }
}
