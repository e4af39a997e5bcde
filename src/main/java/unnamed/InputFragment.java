package unnamed;

/**
 * A generator form: the syravex name of the forms' base, which every *QrFragment extends.
 */
public abstract class InputFragment extends BaseFragment {
}
