/*
 * Holds the inverse flag and the two size multipliers for text. Every multiplier setter goes
 * through one range check that throws before the field changes, so a refused value leaves the old
 * one in place.
 */
package honeywell.printer;

/**
 * Text settings shared by every printer language: inverse printing and the size multipliers.
 */
public class Parameters
{
	private boolean m_IsInverse = false;
	private int m_HorizontalMultiplier = 1;
	private int m_VerticalMultiplier = 1;

	public boolean getIsInverse()
	{
		return m_IsInverse;
	}

	public void setIsInverse(boolean enabled)
	{
		m_IsInverse = enabled;
	}

	public int getHorizontalMultiplier()
	{
		return m_HorizontalMultiplier;
	}

	public int getVerticalMultiplier()
	{
		return m_VerticalMultiplier;
	}

	/**
	 * Limits the multipliers to 1 (normal) or 2 (double).
	 */
	public void setHorizontalMultiplier(int multiplier)
	{
		setHorizontalMultiplier(multiplier, 1, 2);
	}

	public void setVerticalMultiplier(int multiplier)
	{
		setVerticalMultiplier(multiplier, 1, 2);
	}

	/**
	 * Protected so that a subclass can pass its own bounds. The public setter passes 1 and 2, so a
	 * value of 3 throws "must be in the range of 1 to 2, a value of 3 was given."
	 */
	protected void setHorizontalMultiplier(int value, int min, int max)
	{
		checkRange(value, min, max);
		m_HorizontalMultiplier = value;
	}

	protected void setVerticalMultiplier(int value, int min, int max)
	{
		checkRange(value, min, max);
		m_VerticalMultiplier = value;
	}

	private static void checkRange(int value, int min, int max)
	{
		if (value < min || value > max)
		{
			String message = String.format("Parameter 'value' must be in the range of %d to %d, a value of %d was given.", min, max, value);
			throw new IllegalArgumentException(message);
		}
	}
}
